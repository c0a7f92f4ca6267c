/*
 * Keeps a single chosen row in a list of AttentionBusinessData by storing the chosen flag on the
 * items themselves. onBindHolder draws each row from its item's flag through ChooseHolder.show. A
 * tap clears every flag, sets the tapped one, redraws the whole list and reports the item to the
 * listener given to setOnGpsChangeListener.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.AttentionBusinessData;
import com.sh.hardware.hardware.interfaces.OnGpsChangeListener;

/**
 * Single-choice list (category, licence yes/no, company nature). A tap makes the row the only
 * chosen one and reports it through onChange.
 */
public class ChooseGpsAdapter extends BaseRecyclerViewAdapter<AttentionBusinessData, ChooseGpsAdapter.ChooseGpsHolder> {
    private OnGpsChangeListener listener;

    @Override
    public void onBindHolder(ChooseGpsHolder holder, int position) {
        final AttentionBusinessData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing all flags before setting the tapped one keeps at most one item chosen;
                // without it, the previous choice would stay highlighted too.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                data.setChoose(true);
                // A full refresh is needed because both the old and the new chosen row change.
                // With no listener set, the tap still moves the highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onChange(data);
                }
            }
        });
    }

    @Override
    public ChooseGpsHolder onCreateHolder(ViewGroup parent, int type) {
        return new ChooseGpsHolder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false));
    }

    public void setOnGpsChangeListener(OnGpsChangeListener listener) {
        this.listener = listener;
    }

    static class ChooseGpsHolder extends ChooseHolder<AttentionBusinessData> {
        public ChooseGpsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(AttentionBusinessData data) {
            show(data.getName(), data.isChoose());
        }
    }
}
