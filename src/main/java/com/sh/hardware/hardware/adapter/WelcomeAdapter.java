/*
 * Shows welcome images in a RecyclerView, one image per item, and reports a tap on the final page
 * through an optional listener set by setOnWelcomeLastClickListener.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.interfaces.OnWelcomeLastClickListener;

/**
 * Full-screen welcome pages. Each item is a drawable resource id written as text; a tap on the
 * last page calls onLastClick.
 */
public class WelcomeAdapter extends BaseRecyclerViewAdapter<String, WelcomeAdapter.WelcomeHolder> {
    private OnWelcomeLastClickListener listener;

    @Override
    public void onBindHolder(final WelcomeHolder holder, int position) {
        holder.setData(list.get(position));
        // A new click listener is attached on every bind. It reads getAdapterPosition when tapped
        // rather than the bound position, so the last-page test uses the current list size.
        // Example: with 3 items only position 2 calls onLastClick. While listener is null, taps do
        // nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.getAdapterPosition() == list.size() - 1 && listener != null) {
                    listener.onLastClick();
                }
            }
        });
    }

    @Override
    public WelcomeHolder onCreateHolder(ViewGroup parent, int type) {
        return new WelcomeHolder(LayoutInflater.from(context).inflate(R.layout.item_welcome, parent, false));
    }

    static class WelcomeHolder extends BaseViewHolder<String> {
        private final ImageView ivWelcome;

        public WelcomeHolder(View itemView) {
            super(itemView);
            ivWelcome = itemView.findViewById(R.id.iv_welcome);
        }

        @Override
        public void setData(String data) {
            // The text must be a decimal int, such as String.valueOf of a drawable id; any other
            // text makes Integer.parseInt throw NumberFormatException.
            ivWelcome.setImageResource(Integer.parseInt(data));
        }
    }

    public void setOnWelcomeLastClickListener(OnWelcomeLastClickListener listener) {
        this.listener = listener;
    }
}
