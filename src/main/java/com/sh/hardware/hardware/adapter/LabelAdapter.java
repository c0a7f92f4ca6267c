/*
 * Shows a list of plain strings, one item_label row each, with no click handling; each bind hands
 * the string at that position to LabelHolder, which writes it into tv_label.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;

/**
 * A row of shop labels, one tag each.
 */
public class LabelAdapter extends BaseRecyclerViewAdapter<String, LabelAdapter.LabelHolder> {
    @Override
    public void onBindHolder(LabelHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public LabelHolder onCreateHolder(ViewGroup parent, int type) {
        return new LabelHolder(LayoutInflater.from(context).inflate(R.layout.item_label, parent, false));
    }

    static class LabelHolder extends BaseViewHolder<String> {
        private final TextView tvLabel;

        public LabelHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so rebinding a recycled row only sets new
            // text.
            tvLabel = itemView.findViewById(R.id.tv_label);
        }

        @Override
        public void setData(String data) {
            tvLabel.setText(data);
        }
    }
}
