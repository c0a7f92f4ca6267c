package com.sh.hardware.hardware.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;

/**
 * Row of item_poster: an activity poster (server-relative path), its title and an optional
 * second line. Used by the event, for-you and platform-recommend lists.
 */
abstract class PosterHolder<T> extends BaseViewHolder<T> {
    private final ImageView ivPoster;
    private final TextView tvTitle;
    private final TextView tvDetails;

    PosterHolder(View itemView) {
        super(itemView);
        ivPoster = itemView.findViewById(R.id.iv_poster);
        tvTitle = itemView.findViewById(R.id.tv_poster_title);
        tvDetails = itemView.findViewById(R.id.tv_poster_details);
    }

    void show(String poster, String title, String details) {
        Glide.with(itemView.getContext()).load(Conn.Img + poster).into(ivPoster);
        tvTitle.setText(title);
        tvDetails.setText(details);
        tvDetails.setVisibility(TextUtils.isEmpty(details) ? View.GONE : View.VISIBLE);
    }
}
