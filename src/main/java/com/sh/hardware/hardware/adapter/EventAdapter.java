/*
 * Shows EventData items as poster rows in item_poster through the shared PosterHolder, and sends a
 * tap to the shop running the event. onBindHolder binds the item and sets a listener that starts
 * ShopDetailsActivity.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.ShopDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.EventData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Shop activities (poster and title). A tap opens the shop that runs the activity.
 */
public class EventAdapter extends BaseRecyclerViewAdapter<EventData, EventAdapter.EventHolder> {
    @Override
    public void onBindHolder(EventHolder holder, int position) {
        final EventData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                // The extra is the item's shop id, not its own id, because the screen opened is
                // the shop's.
                intent.putExtra(Constants.Shop_Id, data.getShopId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public EventHolder onCreateHolder(ViewGroup parent, int type) {
        return new EventHolder(LayoutInflater.from(context).inflate(R.layout.item_poster, parent, false));
    }

    static class EventHolder extends PosterHolder<EventData> {
        public EventHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(EventData data) {
            // Events carry no details text, so an empty string is passed in the third place.
            show(data.getPoster(), data.getTitle(), "");
        }
    }
}
