/*
 * Shows purchase requests in a RecyclerView through BaseRecyclerViewAdapter, whose list and
 * context fields this class reads. onCreateHolder inflates item_ask_to_buy, and AskToBuyHolder
 * finds its seven text views once. onBindHolder fills them from the item at the position and
 * attaches a click that opens AskBuyLeaveNoteActivity.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.AskBuyLeaveNoteActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.AskToBuyData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Purchase requests, one per row. A tap opens the request's message thread with the whole item
 * as Publish_Data.
 */
public class AskToBuyAdapter extends BaseRecyclerViewAdapter<AskToBuyData, AskToBuyAdapter.AskToBuyHolder> {
    @Override
    public void onBindHolder(AskToBuyHolder holder, int position) {
        // data is final so the listener below captures this row's item. A new listener is set on
        // every bind, so a recycled row never opens the item it showed before.
        final AskToBuyData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AskBuyLeaveNoteActivity.class);
                intent.putExtra(Constants.Publish_Data, data);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public AskToBuyHolder onCreateHolder(ViewGroup parent, int type) {
        // attachToRoot is false; the parent only supplies layout params, and the RecyclerView adds
        // the view itself.
        return new AskToBuyHolder(LayoutInflater.from(context).inflate(R.layout.item_ask_to_buy, parent, false));
    }

    static class AskToBuyHolder extends BaseViewHolder<AskToBuyData> {
        private final TextView tvGps;
        private final TextView tvName;
        private final TextView tvModel;
        private final TextView tvPhone;
        private final TextView tvNumber;
        private final TextView tvDate;
        private final TextView tvDes;

        public AskToBuyHolder(View itemView) {
            super(itemView);
            // The seven lookups happen once per holder, not on each bind.
            tvGps = itemView.findViewById(R.id.tv_gps);
            tvName = itemView.findViewById(R.id.tv_name);
            tvModel = itemView.findViewById(R.id.tv_model);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvNumber = itemView.findViewById(R.id.tv_number);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvDes = itemView.findViewById(R.id.tv_des);
        }

        @Override
        public void setData(AskToBuyData data) {
            // Each line is a fixed Chinese label (category, name, model, phone, quantity,
            // deadline, description) joined to the value by string concatenation. A null getter
            // result therefore prints as "null", e.g. "类别：null".
            tvGps.setText("类别：" + data.getGoods_gps());
            tvName.setText("名称：" + data.getGoods_name());
            tvModel.setText("型号：" + data.getGoods_model());
            tvPhone.setText("电话：" + data.getPhone());
            tvNumber.setText("数量：" + data.getNumber());
            tvDate.setText("截止日期：" + data.getDate());
            tvDes.setText("描述：" + data.getDes());
        }
    }
}
