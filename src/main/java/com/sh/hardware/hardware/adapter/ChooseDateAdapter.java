package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.ChooseDateData;
import com.sh.hardware.hardware.interfaces.OnDateChangeListener;

/**
 * Durations of a purchase request, single choice. The chosen row is kept here by position (the
 * items all share one id); a tap reports it through onChange.
 */
public class ChooseDateAdapter extends BaseRecyclerViewAdapter<ChooseDateData, ChooseDateAdapter.ChooseDateHolder> {
    private OnDateChangeListener listener;
    private int choose = -1;

    @Override
    public void onBindHolder(final ChooseDateHolder holder, int position) {
        final ChooseDateData data = list.get(position);
        holder.show(data.getName(), position == choose);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choose = holder.getAdapterPosition();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onChange(data);
                }
            }
        });
    }

    @Override
    public ChooseDateHolder onCreateHolder(ViewGroup parent, int type) {
        return new ChooseDateHolder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false));
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }

    static class ChooseDateHolder extends ChooseHolder<ChooseDateData> {
        public ChooseDateHolder(View itemView) {
            super(itemView);
        }

        /**
         * Unused: the chosen state lives in the adapter, which calls show directly.
         */
        @Override
        public void setData(ChooseDateData data) {
            show(data.getName(), false);
        }
    }
}
