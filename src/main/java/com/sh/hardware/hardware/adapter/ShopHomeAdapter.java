/*
 * Lists a shop's goods as item_goods cards. Items are stored as BaseData, but each bind casts them
 * to ShopGoodsData, so the list has to hold only that type. A tap starts GoodsDetailsActivity with
 * the goods id and the Where_To_Goods marker.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.ShopGoodsData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Goods of a shop's home page, two per row. A tap opens the goods details marked as coming from
 * the shop (Where_To_Goods = Shop_To_Goods), so that screen offers "返回商家".
 */
public class ShopHomeAdapter extends BaseRecyclerViewAdapter<BaseData, ShopHomeAdapter.ShopHomeHolder> {
    @Override
    public void onBindHolder(ShopHomeHolder holder, int position) {
        // The cast throws ClassCastException if any other BaseData subtype is in the list, since
        // no view type separates them.
        final ShopGoodsData data = (ShopGoodsData) list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra(Constants.Goods_Id, data.getId());
                intent.putExtra(Constants.Where_To_Goods, Constants.Shop_To_Goods);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ShopHomeHolder onCreateHolder(ViewGroup parent, int type) {
        // Uses the same card layout as the recommend and search lists.
        return new ShopHomeHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    static class ShopHomeHolder extends GoodsCardHolder<ShopGoodsData> {
        public ShopHomeHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ShopGoodsData data) {
            // Passes the introduction unchanged, unlike the search list's shop mode, which blanks
            // it.
            showCard(data.getImg(), data.getName(), data.getIntroduction(), data.getLabels(), data.getPrice(),
                    data.getCollect(), data.getShopName(), data.getAddress(), data.getDate());
        }
    }
}
