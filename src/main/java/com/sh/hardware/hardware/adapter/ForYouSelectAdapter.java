/*
 * Shows ForYouSelectData items as item_poster rows with poster, title and details, and routes a
 * tap by the item's type. onBindHolder binds the item and sets a click listener. That listener
 * builds an Intent for either ShopDetailsActivity or GoodsDetailsActivity and starts it with the
 * base adapter's context.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.ForYouSelectData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * "Selected for you" activities (poster, title, details). A tap opens the shop (type 2) or the
 * goods (type 1) the item's id belongs to.
 */
public class ForYouSelectAdapter extends BaseRecyclerViewAdapter<ForYouSelectData, ForYouSelectAdapter.ForYouSelectHolder> {
    @Override
    public void onBindHolder(ForYouSelectHolder holder, int position) {
        final ForYouSelectData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Only type 2 goes to the shop; every other value, not just 1, falls to the goods
                // branch. The same getId value is sent in both cases, under Shop_Id for a shop and
                // Goods_Id for goods, so the id must belong to the kind of record the type names.
                if (data.getType() == 2) {
                    intent = new Intent(context, ShopDetailsActivity.class);
                    intent.putExtra(Constants.Shop_Id, data.getId());
                } else {
                    intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra(Constants.Goods_Id, data.getId());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ForYouSelectHolder onCreateHolder(ViewGroup parent, int type) {
        return new ForYouSelectHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false));
    }

    static class ForYouSelectHolder extends PosterHolder<ForYouSelectData> {
        public ForYouSelectHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ForYouSelectData data) {
            show(data.getPoster(), data.getTitle(), data.getDetails());
        }
    }
}
