/*
 * Lists collected or viewed shops in item_collect_shop rows of logo, name, main products, address
 * and date. onBindHolder binds the item at the position and sets a click listener that starts
 * ShopDetailsActivity with the item's id under Constants.Shop_Id. The holder fills its views from
 * the item, loading the logo through Glide from Conn.Img plus the logo path.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.CollectShopData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Collected or recently viewed shops, one per row; the address line shows only when the item has
 * one (history). A tap opens the shop.
 */
public class CollectShopAdapter extends BaseRecyclerViewAdapter<CollectShopData, CollectShopAdapter.CollectShopHolder> {
    @Override
    public void onBindHolder(CollectShopHolder holder, int position) {
        final CollectShopData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                intent.putExtra(Constants.Shop_Id, data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public CollectShopHolder onCreateHolder(ViewGroup parent, int type) {
        return new CollectShopHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_shop, parent, false));
    }

    static class CollectShopHolder extends BaseViewHolder<CollectShopData> {
        private final ImageView ivLogo;
        private final TextView tvName;
        private final TextView tvMain;
        private final TextView tvAddress;
        private final TextView tvDate;

        public CollectShopHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            tvMain = itemView.findViewById(R.id.tv_main);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvDate = itemView.findViewById(R.id.tv_date);
        }

        @Override
        public void setData(CollectShopData data) {
            Glide.with(itemView.getContext()).load(Conn.Img + data.getLogo()).into(ivLogo);
            tvName.setText(data.getName());
            // The main-products value is shown after a fixed label prefix, so the line keeps its
            // label even when the value is empty.
            tvMain.setText("主营：" + data.getMainProduct());
            tvAddress.setText(data.getAddress());
            // Visibility is set both ways on every bind because rows are recycled. A row that
            // showed an address and is reused for an item with a null or empty one must hide the
            // line, and the reverse case must show it again.
            tvAddress.setVisibility(TextUtils.isEmpty(data.getAddress()) ? View.GONE : View.VISIBLE);
            tvDate.setText(data.getDate());
        }
    }
}
