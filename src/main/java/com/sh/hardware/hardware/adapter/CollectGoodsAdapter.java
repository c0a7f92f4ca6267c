/*
 * Lists collected or viewed goods with their own row layout, item_collect_goods, instead of the
 * shared goods card. onCreateHolder inflates that layout, and CollectGoodsHolder looks up its five
 * views once. onBindHolder binds the item at the position and makes a tap open
 * GoodsDetailsActivity with the item's id under Constants.Goods_Id.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.CollectGoodsData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Collected or recently viewed goods, one per row. A tap opens the goods details.
 */
public class CollectGoodsAdapter extends BaseRecyclerViewAdapter<CollectGoodsData, CollectGoodsAdapter.CollectGoodsHolder> {
    @Override
    public void onBindHolder(CollectGoodsHolder holder, int position) {
        final CollectGoodsData data = list.get(position);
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
    public CollectGoodsHolder onCreateHolder(ViewGroup parent, int type) {
        return new CollectGoodsHolder(LayoutInflater.from(context).inflate(R.layout.item_collect_goods, parent, false));
    }

    /**
     * Holds the image, name, introduction, price and date views, so each rebind only sets their
     * contents instead of searching the layout again.
     */
    static class CollectGoodsHolder extends BaseViewHolder<CollectGoodsData> {
        private final ImageView ivImg;
        private final TextView tvName;
        private final TextView tvIntro;
        private final TextView tvPrice;
        private final TextView tvDate;

        public CollectGoodsHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            tvName = itemView.findViewById(R.id.tv_name);
            tvIntro = itemView.findViewById(R.id.tv_intro);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvDate = itemView.findViewById(R.id.tv_date);
        }

        @Override
        public void setData(CollectGoodsData data) {
            // The image address is Conn.Img followed by the item's relative path. A new Glide load
            // into the same ImageView replaces the earlier request, so a recycled row does not end
            // up with the previous item's picture.
            Glide.with(itemView.getContext()).load(Conn.Img + data.getImg()).into(ivImg);
            tvName.setText(data.getName());
            tvIntro.setText(data.getIntroduction());
            // The yuan sign is put in front of the price text as received, with no formatting of
            // the number.
            tvPrice.setText("¥" + data.getPrice());
            tvDate.setText(data.getDate());
        }
    }
}
