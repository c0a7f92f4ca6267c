package com.sh.hardware.hardware.adapter;

import android.view.View;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseViewHolder;

/**
 * Row of item_choose: a name, highlighted with a check mark when chosen. Used by the pickers
 * (category, duration, shop, city, industries).
 */
abstract class ChooseHolder<T> extends BaseViewHolder<T> {
    private final TextView tvName;
    private final TextView tvCheck;

    ChooseHolder(View itemView) {
        super(itemView);
        tvName = itemView.findViewById(R.id.tv_choose_name);
        tvCheck = itemView.findViewById(R.id.tv_choose_check);
    }

    void show(String name, boolean isChoose) {
        tvName.setText(name);
        tvName.setSelected(isChoose);
        tvName.setTextColor(isChoose ? 0xFF1E88E5 : 0xFF333333);
        tvCheck.setVisibility(isChoose ? View.VISIBLE : View.GONE);
    }
}
