/*
 * Draws the home page category grid from GpsData items, each an icon and a name in item_gps, and
 * opens a category search on tap. GpsHolder looks up the two views once. setData loads the icon
 * from Conn.Img plus the item's photo path and sets the name, while onBindHolder adds a click
 * listener that starts GpsSearchActivity.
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
import com.sh.hardware.hardware.activity.GpsSearchActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.GpsData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Category grid of the home page (icon and name). A tap opens the category's search screen with
 * the category name as title.
 */
public class GpsAdapter extends BaseRecyclerViewAdapter<GpsData, GpsAdapter.GpsHolder> {
    @Override
    public void onBindHolder(GpsHolder holder, int position) {
        final GpsData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GpsSearchActivity.class);
                // Both extras come from the tapped item: its name under Constants.TITLE, used as
                // the search screen's title, and its id under Constants.Gps_Id.
                intent.putExtra(Constants.TITLE, data.getName());
                intent.putExtra(Constants.Gps_Id, data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public GpsHolder onCreateHolder(ViewGroup parent, int type) {
        return new GpsHolder(LayoutInflater.from(context).inflate(R.layout.item_gps, parent, false));
    }

    static class GpsHolder extends BaseViewHolder<GpsData> {
        private final ImageView ivGps;
        private final TextView tvName;

        public GpsHolder(View itemView) {
            super(itemView);
            ivGps = itemView.findViewById(R.id.iv_gps);
            tvName = itemView.findViewById(R.id.tv_gps_name);
        }

        @Override
        public void setData(GpsData data) {
            // The photo value is a relative path, so Conn.Img is put in front of it to form the
            // address Glide loads.
            Glide.with(itemView.getContext()).load(Conn.Img + data.getPhoto()).into(ivGps);
            tvName.setText(data.getName());
        }
    }
}
