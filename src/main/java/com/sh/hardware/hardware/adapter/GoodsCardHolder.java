package com.sh.hardware.hardware.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;

import java.util.List;

/**
 * Goods card of item_goods, shared by the goods grids (index, recommend, hot place, shop home,
 * choose goods, search results). Each adapter's holder fills it from its own item type.
 */
abstract class GoodsCardHolder<T> extends BaseViewHolder<T> {
    private final ImageView ivGoods;
    private final TextView tvName;
    private final TextView tvIntro;
    private final TextView tvLabel;
    final TextView tvPrice;
    private final TextView tvCollect;
    private final TextView tvShop;
    private final TextView tvAddress;
    private final TextView tvDate;

    GoodsCardHolder(View itemView) {
        super(itemView);
        ivGoods = itemView.findViewById(R.id.iv_goods);
        tvName = itemView.findViewById(R.id.tv_goods_name);
        tvIntro = itemView.findViewById(R.id.tv_goods_intro);
        tvLabel = itemView.findViewById(R.id.tv_goods_label);
        tvPrice = itemView.findViewById(R.id.tv_goods_price);
        tvCollect = itemView.findViewById(R.id.tv_goods_collect);
        tvShop = itemView.findViewById(R.id.tv_goods_shop);
        tvAddress = itemView.findViewById(R.id.tv_goods_address);
        tvDate = itemView.findViewById(R.id.tv_goods_date);
    }

    /**
     * img is a server-relative path; labels are shown on one line. An empty intro or price hides
     * its line.
     */
    void showCard(String img, String name, String intro, List<String> labels, String price, int collect,
                  String shopName, String address, String date) {
        Glide.with(itemView.getContext()).load(Conn.Img + img).into(ivGoods);
        tvName.setText(name);
        tvIntro.setText(intro);
        tvIntro.setVisibility(TextUtils.isEmpty(intro) ? View.GONE : View.VISIBLE);
        tvLabel.setText(labels == null ? "" : TextUtils.join("  ", labels));
        tvPrice.setText(TextUtils.isEmpty(price) ? "" : "¥" + price);
        tvCollect.setText(collect + "人收藏");
        tvShop.setText(shopName);
        tvAddress.setText(address);
        tvDate.setText(date);
    }
}
