/*
 * Picks one ChooseShopData shop from a list, storing the choice as a flag on each item.
 * onBindHolder shows each row's name and flag through ChooseHolder.show. A tap resets every item's
 * flag, marks the tapped one, refreshes all rows and calls onShopSelect on the listener given to
 * setOnShopSelectListener.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.ChooseShopData;
import com.sh.hardware.hardware.interfaces.OnShopSelectListener;

/**
 * Shops that answered a purchase request, single choice. A tap makes the row the only chosen one
 * and reports it through onShopSelect.
 */
public class ChooseShopAdapter extends BaseRecyclerViewAdapter<ChooseShopData, ChooseShopAdapter.ChooseShopHolder> {
    private OnShopSelectListener listener;

    @Override
    public void onBindHolder(ChooseShopHolder holder, int position) {
        final ChooseShopData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs over the whole list, not just the visible rows, so an off-screen
                // item chosen earlier is cleared as well.
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChoose(false);
                }
                data.setChoose(true);
                // The redraw is requested before the callback runs. A tap with no listener set
                // only changes the highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onShopSelect(data);
                }
            }
        });
    }

    @Override
    public ChooseShopHolder onCreateHolder(ViewGroup parent, int type) {
        return new ChooseShopHolder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false));
    }

    public void setOnShopSelectListener(OnShopSelectListener listener) {
        this.listener = listener;
    }

    static class ChooseShopHolder extends ChooseHolder<ChooseShopData> {
        public ChooseShopHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(ChooseShopData data) {
            show(data.getName(), data.isChoose());
        }
    }
}
