/*
 * Shows search results as cards, or as a single "no result" row. getItemViewType decides by
 * whether an item is SearchDetailsEmptyData, onCreateHolder inflates item_search_empty or
 * item_goods to match, and getSpan derives the column width from that same type. Result cards are
 * filled through showCard with the constructor's two flags applied, and a tap routes by the item's
 * getType value to the goods or the shop screen.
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
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.BaseSearchDetailsData;
import com.sh.hardware.hardware.data.SearchDetailsData;
import com.sh.hardware.hardware.data.SearchDetailsEmptyData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Search results in a two-column grid: goods (type 0), rare models (type 1) or shops (type 2),
 * plus a full-width "no result" row for SearchDetailsEmptyData. A goods tap opens the goods
 * details, a model tap the shop's rare-model page, a shop tap the shop.
 */
public class SearchDetailsAdapter extends BaseRecyclerViewAdapter<BaseSearchDetailsData, BaseViewHolder> {
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_EMPTY = 2;
    /**
     * Both flags are fixed for the adapter and copied into every SearchHolder it creates, so one
     * adapter shows one kind of result.
     */
    private final boolean showPrice;
    private final boolean isShop;

    /**
     * showPrice shows the price line (goods searches); isShop drops the introduction line.
     */
    public SearchDetailsAdapter(boolean showPrice, boolean isShop) {
        this.showPrice = showPrice;
        this.isShop = isShop;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position) instanceof SearchDetailsEmptyData ? TYPE_EMPTY : TYPE_ITEM;
    }

    /**
     * Span in the two-column grid: 2 for the "no result" row, otherwise 1.
     */
    public int getSpan(int position) {
        // Example: for the list [empty], getSpan(0) returns 2 and the row fills both columns; a
        // result item returns 1.
        return getItemViewType(position) == TYPE_EMPTY ? 2 : 1;
    }

    @Override
    public void onBindHolder(BaseViewHolder holder, int position) {
        // EmptyHolder rows get no data and no click listener.
        if (!(holder instanceof SearchHolder)) {
            return;
        }
        // This cast holds because only non-empty items get TYPE_ITEM and so a SearchHolder; any
        // other BaseSearchDetailsData subtype would fail here.
        final SearchDetailsData data = (SearchDetailsData) list.get(position);
        ((SearchHolder) holder).setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // The type decides the target screen; any value other than 0 or 1 is treated as a
                // shop.
                switch (data.getType()) {
                    case 0:
                        intent = new Intent(context, GoodsDetailsActivity.class);
                        intent.putExtra(Constants.Goods_Id, data.getId());
                        break;
                    case 1:
                        intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra(Constants.Shop_Id, data.getShopId());
                        // Type 1 differs from a plain shop tap only by this extra, SHOP_WHERE set
                        // to Shop_Model.
                        intent.putExtra(Constants.SHOP_WHERE, Constants.Shop_Model);
                        break;
                    default:
                        intent = new Intent(context, ShopDetailsActivity.class);
                        intent.putExtra(Constants.Shop_Id, data.getShopId());
                        break;
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int type) {
        if (type == TYPE_EMPTY) {
            return new EmptyHolder(LayoutInflater.from(context).inflate(R.layout.item_search_empty, parent, false));
        }
        // The flags are handed to each holder because a static nested class cannot read the
        // adapter's fields.
        return new SearchHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false), showPrice, isShop);
    }

    static class SearchHolder extends GoodsCardHolder<SearchDetailsData> {
        private final boolean showPrice;
        private final boolean isShop;

        public SearchHolder(View itemView, boolean showPrice, boolean isShop) {
            super(itemView);
            this.showPrice = showPrice;
            this.isShop = isShop;
        }

        @Override
        public void setData(SearchDetailsData data) {
            // For shop results, an empty string replaces the introduction before the card is
            // filled.
            showCard(data.getImg(), data.getName(), isShop ? "" : data.getIntroduction(), data.getLabels(),
                    data.getPrice(), data.getCollect(), data.getShopName(), data.getAddress(), data.getDate());
            // Set after showCard, so this is the last visibility applied; INVISIBLE keeps the
            // price's space in the layout, while GONE would remove it.
            tvPrice.setVisibility(showPrice ? View.VISIBLE : View.INVISIBLE);
        }
    }

    static class EmptyHolder extends BaseViewHolder<BaseSearchDetailsData> {
        public EmptyHolder(View itemView) {
            super(itemView);
        }

        /**
         * The placeholder row has nothing to bind.
         */
        @Override
        public void setData(BaseSearchDetailsData data) {
        }
    }
}
