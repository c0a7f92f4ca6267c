/*
 * Shows goods in the choose-goods grid by filling the shared goods card from each
 * ChooseGoodsListData, and turns a tap on a card into a start of GoodsDetailsActivity.
 * onCreateHolder inflates item_goods, whose view ids GoodsCardHolder looks up. onBindHolder takes
 * the item at the position from the base adapter's list, binds it and sets the click listener.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.ChooseGoodsListData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Goods of the choose-goods tab, two per row. A tap opens the goods details.
 */
public class ChooseGoodsListAdapter extends BaseRecyclerViewAdapter<ChooseGoodsListData, ChooseGoodsListAdapter.ChooseGoodsListHolder> {
    @Override
    public void onBindHolder(ChooseGoodsListHolder holder, int position) {
        final ChooseGoodsListData data = list.get(position);
        holder.setData(data);
        // The listener is set again on every bind because holders are recycled. The item captured
        // here is the one bound to this row, so its id is the one sent under Constants.Goods_Id.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra(Constants.Goods_Id, data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ChooseGoodsListHolder onCreateHolder(ViewGroup parent, int type) {
        return new ChooseGoodsListHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    static class ChooseGoodsListHolder extends GoodsCardHolder<ChooseGoodsListData> {
        public ChooseGoodsListHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ChooseGoodsListData data) {
            showCard(data.getImg(), data.getName(), data.getIntroduction(), data.getLabels(), data.getPrice(),
                    data.getCollect(), data.getShopName(), data.getAddress(), data.getDate());
        }
    }
}
