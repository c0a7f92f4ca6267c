/*
 * Lists contact entries as item_link_man rows with no click handling; each bind passes the
 * LinkManData at that position to LinkManHolder, which copies the name and phone into two text
 * views.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.LinkManData;

/**
 * A shop's contacts: name and phone number.
 */
public class LinkManAdapter extends BaseRecyclerViewAdapter<LinkManData, LinkManAdapter.LinkManHolder> {
    @Override
    public void onBindHolder(LinkManHolder holder, int position) {
        // Binding only sets text, so a recycled row needs no cleanup first.
        holder.setData(list.get(position));
    }

    @Override
    public LinkManHolder onCreateHolder(ViewGroup parent, int type) {
        return new LinkManHolder(LayoutInflater.from(context).inflate(R.layout.item_link_man, parent, false));
    }

    static class LinkManHolder extends BaseViewHolder<LinkManData> {
        private final TextView tvName;
        private final TextView tvPhone;

        public LinkManHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvPhone = itemView.findViewById(R.id.tv_phone);
        }

        @Override
        public void setData(LinkManData data) {
            // Both values are shown as they are, with no label prefix and no formatting of the
            // phone number.
            tvName.setText(data.getName());
            tvPhone.setText(data.getPhone());
        }
    }
}
