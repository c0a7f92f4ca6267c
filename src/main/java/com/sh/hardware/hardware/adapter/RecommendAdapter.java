/*
 * Lists recommended goods as item_goods cards filled through showCard with nine fields of
 * RecommendData. A click starts GoodsDetailsActivity with the goods id under Constants.Goods_Id.
 * No Where_To_Goods marker is added, unlike the shop home list.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.RecommendData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Hot recommended goods, two per row. A tap opens the goods details.
 */
public class RecommendAdapter extends BaseRecyclerViewAdapter<RecommendData, RecommendAdapter.RecommendHolder> {
    @Override
    public void onBindHolder(RecommendHolder holder, int position) {
        // Final so the click listener captures this row's item and reads its id when tapped.
        final RecommendData data = list.get(position);
        holder.setData(data);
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
    public RecommendHolder onCreateHolder(ViewGroup parent, int type) {
        return new RecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    static class RecommendHolder extends GoodsCardHolder<RecommendData> {
        public RecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(RecommendData data) {
            // The arguments follow the same order as in SearchHolder and ShopHomeHolder, and the
            // introduction is passed unchanged.
            showCard(data.getImg(), data.getName(), data.getIntroduction(), data.getLabels(), data.getPrice(),
                    data.getCollect(), data.getShopName(), data.getAddress(), data.getDate());
        }
    }
}
