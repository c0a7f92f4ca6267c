/*
 * Shows a list of image paths as item_picture rows, each loaded with Glide from Conn.Img plus the
 * path. A click on any row goes to the optional OnWelcomeLastClickListener's onLastClick,
 * whichever picture was tapped.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.interfaces.OnWelcomeLastClickListener;

/**
 * Full-width pictures (server-relative paths). A tap on any picture calls onLastClick, which
 * closes the picture popup.
 */
public class PictureAdapter extends BaseRecyclerViewAdapter<String, PictureAdapter.PictureHolder> {
    /**
     * Optional; with no listener set, taps are ignored.
     */
    private OnWelcomeLastClickListener listener;

    @Override
    public void onBindHolder(PictureHolder holder, int position) {
        holder.setData(list.get(position));
        // The listener is replaced on each bind and gets no position, so the callback cannot tell
        // the pictures apart.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLastClick();
                }
            }
        });
    }

    @Override
    public PictureHolder onCreateHolder(ViewGroup parent, int type) {
        return new PictureHolder(LayoutInflater.from(context).inflate(R.layout.item_picture, parent, false));
    }

    static class PictureHolder extends BaseViewHolder<String> {
        private final ImageView ivPicture;

        public PictureHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.iv_picture);
        }

        @Override
        public void setData(String data) {
            // Each path is appended to Conn.Img as it is, so it has to be relative to that base.
            Glide.with(itemView.getContext()).load(Conn.Img + data).into(ivPicture);
        }
    }

    public void setOnWelcomeLastClickListener(OnWelcomeLastClickListener listener) {
        this.listener = listener;
    }
}
