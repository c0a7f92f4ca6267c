/*
 * Lists BaseDropDownData items as single lines of text in item_drop_down and reports taps. Each
 * bind sets the row's text from the item's name. It also installs a click listener that passes
 * that name, not the item, to the OnDropDownItemClickListener given to
 * setOnDropDownItemClickListener. The adapter keeps no chosen state.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.dropDown.BaseDropDownData;
import com.sh.hardware.hardware.interfaces.OnDropDownItemClickListener;

/**
 * Items of a drop-down list; a tap reports the item's text.
 */
public class DropDownAdapter extends BaseRecyclerViewAdapter<BaseDropDownData, DropDownAdapter.DropDownHolder> {
    private OnDropDownItemClickListener listener;

    @Override
    public void onBindHolder(DropDownHolder holder, int position) {
        final BaseDropDownData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Only the name is passed on, so the listener cannot tell apart two items with
                    // the same name. With no listener set, the tap does nothing.
                    listener.onClick(data.getName());
                }
            }
        });
    }

    @Override
    public DropDownHolder onCreateHolder(ViewGroup parent, int type) {
        return new DropDownHolder(LayoutInflater.from(context).inflate(R.layout.item_drop_down, parent, false));
    }

    public void setOnDropDownItemClickListener(OnDropDownItemClickListener listener) {
        this.listener = listener;
    }

    static class DropDownHolder extends BaseViewHolder<BaseDropDownData> {
        private final TextView tvDropDown;

        public DropDownHolder(View itemView) {
            super(itemView);
            tvDropDown = itemView.findViewById(R.id.tv_drop_down);
        }

        @Override
        public void setData(BaseDropDownData data) {
            tvDropDown.setText(data.getName());
        }
    }
}
