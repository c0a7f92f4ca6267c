/*
 * Lists industries as rows that can be toggled: each tap flips the item's choose flag in place and
 * redraws only that holder, and getSelect and getChoose later read the flags back from the
 * adapter's list. The chosen state lives in the data items, not in the holders, so scrolling and
 * recycling keep it.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.AttentionBusinessData;

import java.util.ArrayList;
import java.util.List;

/**
 * Industries to follow, several may be chosen; a tap toggles the row.
 */
public class AttentionBusinessAdapter extends BaseRecyclerViewAdapter<AttentionBusinessData, AttentionBusinessAdapter.AttentionBusinessHolder> {
    @Override
    public void onBindHolder(final AttentionBusinessHolder holder, int position) {
        final AttentionBusinessData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is changed on the item itself and the holder is redrawn directly, with
                // no notify call, so only this row updates.
                data.setChoose(!data.isChoose());
                holder.setData(data);
            }
        });
    }

    @Override
    public AttentionBusinessHolder onCreateHolder(ViewGroup parent, int type) {
        return new AttentionBusinessHolder(LayoutInflater.from(context).inflate(R.layout.item_choose, parent, false));
    }

    /**
     * Names of the chosen industries joined by commas, e.g. "五金工具,电工电气"; "" when none.
     */
    public String getChoose() {
        StringBuilder builder = new StringBuilder();
        for (String name : getSelect()) {
            // The comma goes before every name but the first, so choosing A and C from A, B, C
            // gives "A,C".
            if (builder.length() > 0) {
                builder.append(",");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    /**
     * Names of the chosen industries in list order, as a (Serializable) ArrayList.
     */
    public List<String> getSelect() {
        ArrayList<String> select = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isChoose()) {
                select.add(list.get(i).getName());
            }
        }
        return select;
    }

    static class AttentionBusinessHolder extends ChooseHolder<AttentionBusinessData> {
        public AttentionBusinessHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(AttentionBusinessData data) {
            // The row is drawn only from data, so a recycled holder shows the state of its new
            // item.
            show(data.getName(), data.isChoose());
        }
    }
}
