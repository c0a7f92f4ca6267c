/*
 * Lets the user pick one ChooseAddressData city, with the choice held in each item's chosen flag
 * rather than in the adapter. Each bind draws the row from that flag. A tap clears the flag on
 * every item, sets it on the tapped one, and calls notifyDataSetChanged so every visible row is
 * redrawn. It then passes the item to the OnAddressChangeListener if one has been set.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.ChooseAddressData;
import com.sh.hardware.hardware.interfaces.OnAddressChangeListener;

/**
 * Cities to search in, single choice. A tap makes the row the only chosen one and reports it
 * through onChange.
 */
public class ChooseLocationAdapter extends BaseRecyclerViewAdapter<ChooseAddressData, ChooseLocationAdapter.ChooseLocationHolder> {
    private OnAddressChangeListener listener;

    @Override
    public void onBindHolder(ChooseLocationHolder holder, int position) {
        final ChooseAddressData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Because the flags live on the items, a list passed in with several items already
                // chosen shows them all as chosen until the first tap clears them.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                data.setChoose(true);
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onChange(data);
                }
            }
        });
    }

    @Override
    public ChooseLocationHolder onCreateHolder(ViewGroup parent, int type) {
        return new ChooseLocationHolder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false));
    }

    public void setOnAddressChangeListener(OnAddressChangeListener listener) {
        this.listener = listener;
    }

    static class ChooseLocationHolder extends ChooseHolder<ChooseAddressData> {
        public ChooseLocationHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ChooseAddressData data) {
            show(data.getName(), data.isChoose());
        }
    }
}
