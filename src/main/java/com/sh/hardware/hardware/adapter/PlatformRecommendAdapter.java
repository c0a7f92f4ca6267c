/*
 * Lists recommended shops as item_poster rows drawn by PosterHolder.show, which receives the
 * poster, the title and the shop name. A click starts ShopDetailsActivity from the adapter's
 * context and passes the shop id under Constants.Shop_Id.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.PlatformRecommendData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Shops recommended by the platform (poster, title, shop name). A tap opens the shop.
 */
public class PlatformRecommendAdapter extends BaseRecyclerViewAdapter<PlatformRecommendData, PlatformRecommendAdapter.PlatformRecommendHolder> {
    @Override
    public void onBindHolder(PlatformRecommendHolder holder, int position) {
        // Final so the click listener captures this row's item; the shop id is read from that
        // object when the tap happens.
        final PlatformRecommendData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                // Only the shop id is passed, with no SHOP_WHERE extra, unlike the rare-model
                // results in the search list.
                intent.putExtra(Constants.Shop_Id, data.getShopId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public PlatformRecommendHolder onCreateHolder(ViewGroup parent, int type) {
        return new PlatformRecommendHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false));
    }

    static class PlatformRecommendHolder extends PosterHolder<PlatformRecommendData> {
        public PlatformRecommendHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(PlatformRecommendData data) {
            // The shop name fills the second line; show hides that line when the name is null or
            // empty.
            show(data.getPoster(), data.getTitle(), data.getShopName());
        }
    }
}
