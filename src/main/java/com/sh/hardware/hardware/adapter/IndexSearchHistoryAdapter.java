/*
 * Shows each earlier search word as an item_search_history row and leaves tap handling to a
 * subclass. Each bind fills the row through HistoryHolder.setData and installs a click listener
 * that passes the row's word to the abstract onHistoryClick. clearData empties the list the
 * adapter inherits and redraws it in one step.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.IndexSearchHistoryData;

/**
 * Earlier search words. What a tap does is left to the subclass through onHistoryClick.
 */
public abstract class IndexSearchHistoryAdapter extends BaseRecyclerViewAdapter<IndexSearchHistoryData, IndexSearchHistoryAdapter.HistoryHolder> {
    @Override
    public void onBindHolder(HistoryHolder holder, int position) {
        // Declared final so the click listener below can capture it; each bind installs a fresh
        // listener, so a recycled row reports the word it shows now.
        final IndexSearchHistoryData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onHistoryClick(data.getName());
            }
        });
    }

    @Override
    public HistoryHolder onCreateHolder(ViewGroup parent, int type) {
        return new HistoryHolder(LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false));
    }

    /**
     * Empties the list on screen.
     */
    public void clearData() {
        // Only the adapter's own list is emptied; nothing besides the RecyclerView is told about
        // it.
        list.clear();
        // A full refresh fits because every row goes at once; on a list that is already empty it
        // simply redraws nothing.
        notifyDataSetChanged();
    }

    public abstract void onHistoryClick(String name);

    static class HistoryHolder extends BaseViewHolder<IndexSearchHistoryData> {
        private final TextView tvHistory;

        public HistoryHolder(View itemView) {
            super(itemView);
            tvHistory = itemView.findViewById(R.id.tv_history);
        }

        @Override
        public void setData(IndexSearchHistoryData data) {
            tvHistory.setText(data.getName());
        }
    }
}
