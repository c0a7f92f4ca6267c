/*
 * Shows HotPlaceData goods as item_hot_place rows that put a city name above the shared goods
 * card. HotPlaceHolder extends GoodsCardHolder and adds one city view. setData fills the city and
 * then hands the rest of the item to showCard, while onBindHolder sets a click listener that
 * starts GoodsDetailsActivity with the item's id.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.HotPlaceData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Goods of the hot places, each under its city name. A tap opens the goods details.
 */
public class HotPlaceAdapter extends BaseRecyclerViewAdapter<HotPlaceData, HotPlaceAdapter.HotPlaceHolder> {
    @Override
    public void onBindHolder(HotPlaceHolder holder, int position) {
        final HotPlaceData data = list.get(position);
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
    public HotPlaceHolder onCreateHolder(ViewGroup parent, int type) {
        return new HotPlaceHolder(LayoutInflater.from(context).inflate(R.layout.item_hot_place, parent, false));
    }

    /**
     * GoodsCardHolder's constructor looks up the goods card view ids, so item_hot_place must
     * contain them as well as tv_city. Any missing one comes back null, and setting it in showCard
     * throws a NullPointerException.
     */
    static class HotPlaceHolder extends GoodsCardHolder<HotPlaceData> {
        private final TextView tvCity;

        public HotPlaceHolder(View itemView) {
            super(itemView);
            tvCity = itemView.findViewById(R.id.tv_city);
        }

        @Override
        public void setData(HotPlaceData data) {
            tvCity.setText(data.getCity());
            showCard(data.getImg(), data.getName(), data.getIntroduction(), data.getLabels(), data.getPrice(),
                    data.getCollect(), data.getShopName(), data.getAddress(), data.getDate());
        }
    }
}
