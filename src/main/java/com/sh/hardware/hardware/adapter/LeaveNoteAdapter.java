/*
 * Draws three kinds of row from one BaseData list. getItemViewType maps LeaveTopData to the
 * request card, LeaveSendData to the sent bubble and every other item to the received bubble, and
 * onCreateHolder chooses the layout from that type. Binding is generic: the holder made for a type
 * casts the item itself in setData. addMessage swaps in a new set of messages and keeps a request
 * row that sits at index 0.
 */
package com.sh.hardware.hardware.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.conn.Conn;
import com.sh.hardware.hardware.data.BaseData;
import com.sh.hardware.hardware.data.LeaveReceiveData;
import com.sh.hardware.hardware.data.LeaveSendData;
import com.sh.hardware.hardware.data.LeaveTopData;

import java.util.List;

/**
 * Message thread of a purchase request: the request itself (LeaveTopData) at the top, then
 * received messages on the left and sent ones on the right.
 */
public class LeaveNoteAdapter extends BaseRecyclerViewAdapter<BaseData, BaseViewHolder> {
    /**
     * Type codes returned by getItemViewType and switched on in onCreateHolder; they only need to
     * differ from each other.
     */
    private static final int TYPE_TOP = 1;
    private static final int TYPE_RECEIVE = 2;
    private static final int TYPE_SEND = 3;

    @Override
    public int getItemViewType(int position) {
        BaseData data = list.get(position);
        if (data instanceof LeaveTopData) {
            return TYPE_TOP;
        }
        // Any item that is neither the top row nor a sent message gets TYPE_RECEIVE and is later
        // cast to LeaveReceiveData by MessageHolder.
        return data instanceof LeaveSendData ? TYPE_SEND : TYPE_RECEIVE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindHolder(BaseViewHolder holder, int position) {
        // Raw BaseViewHolder call: the view type makes TopHolder receive a LeaveTopData and
        // MessageHolder a message item, which is why the unchecked warning is suppressed.
        holder.setData(list.get(position));
    }

    @Override
    public BaseViewHolder onCreateHolder(ViewGroup parent, int type) {
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (type) {
            case TYPE_TOP:
                return new TopHolder(inflater.inflate(R.layout.item_ask_to_buy, parent, false));
            case TYPE_SEND:
                return new MessageHolder(inflater.inflate(R.layout.item_leave_send, parent, false));
            // The default branch also covers TYPE_RECEIVE; both bubble kinds share MessageHolder
            // and differ only in layout.
            default:
                return new MessageHolder(inflater.inflate(R.layout.item_leave_receive, parent, false));
        }
    }

    /**
     * Replaces the messages with the given ones and keeps the request row at the top.
     */
    public void addMessage(List<BaseData> messages) {
        // The request row survives only if it is currently first. Example: [top, m1, m2] with
        // messages [m3] becomes [top, m3], while [m1, m2] becomes [m3].
        BaseData top = list.isEmpty() ? null : list.get(0);
        list.clear();
        if (top instanceof LeaveTopData) {
            list.add(top);
        }
        // Messages are appended after the top row in the order given; an empty list leaves only
        // the request.
        list.addAll(messages);
        // A full refresh is used because the whole content below the top row was replaced.
        notifyDataSetChanged();
    }

    static class TopHolder extends BaseViewHolder<LeaveTopData> {
        private final TextView tvGps;
        private final TextView tvName;
        private final TextView tvModel;
        private final TextView tvPhone;
        private final TextView tvNumber;
        private final TextView tvDate;
        private final TextView tvDes;

        public TopHolder(View itemView) {
            super(itemView);
            tvGps = itemView.findViewById(R.id.tv_gps);
            tvName = itemView.findViewById(R.id.tv_name);
            tvModel = itemView.findViewById(R.id.tv_model);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDes = itemView.findViewById(R.id.tv_des);
        }

        @Override
        public void setData(LeaveTopData data) {
            // Each line is a fixed Chinese label followed by the raw value; string concatenation
            // shows a null value as the text "null".
            tvGps.setText("类别：" + data.getGps());
            tvName.setText("名称：" + data.getName());
            tvModel.setText("型号：" + data.getModel());
            tvPhone.setText("电话：" + data.getPhone());
            tvNumber.setText("数量：" + data.getNumber());
            tvDate.setText("截止日期：" + data.getDate());
            tvDes.setText("描述：" + data.getDes());
        }
    }

    /**
     * One message bubble with the author's avatar; LeaveSendData and LeaveReceiveData carry the
     * same two fields.
     */
    static class MessageHolder extends BaseViewHolder<BaseData> {
        private final ImageView ivHead;
        private final TextView tvContent;

        public MessageHolder(View itemView) {
            super(itemView);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvContent = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void setData(BaseData data) {
            String head;
            String content;
            // Only LeaveSendData is tested; any other item is cast to LeaveReceiveData, which
            // throws ClassCastException for a different BaseData subtype.
            if (data instanceof LeaveSendData) {
                head = ((LeaveSendData) data).getHead();
                content = ((LeaveSendData) data).getContent();
            } else {
                head = ((LeaveReceiveData) data).getHead();
                content = ((LeaveReceiveData) data).getContent();
            }
            // The avatar path is relative, so Conn.Img is put in front of it to form the address
            // Glide loads.
            Glide.with(itemView.getContext()).load(Conn.Img + head).into(ivHead);
            tvContent.setText(content);
        }
    }
}
