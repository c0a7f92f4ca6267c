/*
 * Shows the points history as item_grade rows of approach, date and amount, with no click
 * handling. onBindHolder only hands the item at the position to GradeHolder, which sets the three
 * texts.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.GradeData;

/**
 * Points history: how the points were gained or spent, when, and the signed amount ("+1",
 * "-300").
 */
public class GradeAdapter extends BaseRecyclerViewAdapter<GradeData, GradeAdapter.GradeHolder> {
    @Override
    public void onBindHolder(GradeHolder holder, int position) {
        holder.setData(list.get(position));
    }

    @Override
    public GradeHolder onCreateHolder(ViewGroup parent, int type) {
        return new GradeHolder(LayoutInflater.from(context).inflate(R.layout.item_grade, parent, false));
    }

    /**
     * Caches the three text views found in the constructor, so rebinding a recycled row sets their
     * text without searching the layout.
     */
    static class GradeHolder extends BaseViewHolder<GradeData> {
        private final TextView tvApproach;
        private final TextView tvDate;
        private final TextView tvIntegral;

        public GradeHolder(View itemView) {
            super(itemView);
            tvApproach = itemView.findViewById(R.id.tv_approach);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvIntegral = itemView.findViewById(R.id.tv_integral);
        }

        @Override
        public void setData(GradeData data) {
            tvApproach.setText(data.getApproach());
            tvDate.setText(data.getDate());
            // The amount text is shown exactly as the item supplies it. No sign or unit is added
            // here, so the plus or minus must already be in the value.
            tvIntegral.setText(data.getIntegral());
        }
    }
}
