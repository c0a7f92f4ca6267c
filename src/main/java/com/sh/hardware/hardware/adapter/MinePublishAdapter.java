/*
 * Lists the user's own requests with edit and delete buttons and forwards both taps to an optional
 * OnMinePublishListener. Edit hands over the bound data object. Delete hands over the live adapter
 * position and the id, so the caller can act on the id and then call deletePublish with that
 * position. A tap never changes the list by itself.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.MinePublishData;
import com.sh.hardware.hardware.interfaces.OnMinePublishListener;

/**
 * The user's own purchase requests with edit and delete buttons. Delete reports the row position
 * (as onDelete's first argument) and the request id; the row goes only through deletePublish.
 */
public class MinePublishAdapter extends BaseRecyclerViewAdapter<MinePublishData, MinePublishAdapter.MinePublishHolder> {
    /**
     * Optional; while it is null, taps on edit and delete do nothing.
     */
    private OnMinePublishListener listener;

    @Override
    public void onBindHolder(final MinePublishHolder holder, int position) {
        final MinePublishData data = list.get(position);
        holder.setData(data);
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the same object that is held in the list at this position.
                    listener.onEdit(data);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time because notifyItemRemoved shifts later rows
                    // without rebinding them; it can be -1 for a row already on its way out, which
                    // deletePublish then ignores.
                    listener.onDelete(holder.getAdapterPosition(), data.getId());
                }
            }
        });
    }

    @Override
    public MinePublishHolder onCreateHolder(ViewGroup parent, int type) {
        return new MinePublishHolder(LayoutInflater.from(context).inflate(R.layout.item_mine_publish, parent, false));
    }

    /**
     * Removes the row at position, e.g. after the server accepted the deletion.
     */
    public void deletePublish(int position) {
        // The bounds check turns a stale or negative position into a no-op. Example: with 3 rows,
        // position 3 is ignored and position 1 removes the middle row.
        if (position >= 0 && position < list.size()) {
            list.remove(position);
            // Only the removed row is announced, so rows below move up without a rebind; this is
            // why the delete listener asks for the current position.
            notifyItemRemoved(position);
        }
    }

    public void setOnMinePublishListener(OnMinePublishListener listener) {
        this.listener = listener;
    }

    static class MinePublishHolder extends BaseViewHolder<MinePublishData> {
        private final TextView tvType;
        private final TextView tvName;
        private final TextView tvModel;
        private final TextView tvNum;
        private final TextView tvPhone;
        private final TextView tvDate;
        private final TextView tvDes;
        final TextView tvEdit;
        final TextView tvDelete;

        public MinePublishHolder(View itemView) {
            super(itemView);
            tvType = itemView.findViewById(R.id.tv_type);
            tvName = itemView.findViewById(R.id.tv_name);
            tvModel = itemView.findViewById(R.id.tv_model);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDes = itemView.findViewById(R.id.tv_des);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvDelete = itemView.findViewById(R.id.tv_delete);
        }

        @Override
        public void setData(MinePublishData data) {
            // Each field is shown after a fixed Chinese label; the deadline line is filled from
            // getTime.
            tvType.setText("类别：" + data.getType());
            tvName.setText("名称：" + data.getName());
            tvModel.setText("型号：" + data.getModel());
            tvNum.setText("数量：" + data.getNum());
            tvPhone.setText("电话：" + data.getPhone());
            tvDate.setText("截止日期：" + data.getTime());
            tvDes.setText("描述：" + data.getDes());
        }
    }
}
