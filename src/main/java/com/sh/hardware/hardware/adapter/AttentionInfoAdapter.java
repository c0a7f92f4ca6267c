/*
 * Shows the attention-tab rows and routes taps by item type. onBindHolder fills the holder from
 * the item and sets a listener that picks the target screen and the extra key from getType(). The
 * holder's setData uses the same test to choose which text to show.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.BusinessNewsActivity;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.AttentionInfoData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Rows of the attention tabs: new goods (type Attention_tip, name and introduction; a tap opens
 * the goods) or industry news (type Attention_news, title only; a tap opens the article).
 */
public class AttentionInfoAdapter extends BaseRecyclerViewAdapter<AttentionInfoData, AttentionInfoAdapter.AttentionInfoHolder> {
    @Override
    public void onBindHolder(AttentionInfoHolder holder, int position) {
        final AttentionInfoData data = list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Only Attention_news goes to BusinessNewsActivity with News_Id; every other type,
                // Attention_tip included, opens GoodsDetailsActivity with the id under Goods_Id.
                if (data.getType() == Constants.Attention_news) {
                    intent = new Intent(context, BusinessNewsActivity.class);
                    intent.putExtra(Constants.News_Id, data.getId());
                } else {
                    intent = new Intent(context, GoodsDetailsActivity.class);
                    intent.putExtra(Constants.Goods_Id, data.getId());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public AttentionInfoHolder onCreateHolder(ViewGroup parent, int type) {
        // Every row uses item_attention_info whatever its type; the view type argument is ignored.
        return new AttentionInfoHolder(LayoutInflater.from(context).inflate(R.layout.item_attention_info, parent, false));
    }

    static class AttentionInfoHolder extends BaseViewHolder<AttentionInfoData> {
        private final TextView tvTitle;
        private final TextView tvIntro;

        public AttentionInfoHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvIntro = itemView.findViewById(R.id.tv_intro);
        }

        @Override
        public void setData(AttentionInfoData data) {
            // This uses the same type test as the click handler, which keeps the shown text and
            // the target screen in step; changing one branch without the other sends a row to the
            // wrong screen.
            if (data.getType() == Constants.Attention_news) {
                tvTitle.setText(data.getTitle());
                // Visibility is set in both branches because holders are recycled: a goods row
                // drawn into a holder that last showed news must turn tvIntro back on.
                tvIntro.setVisibility(View.GONE);
            } else {
                tvTitle.setText(data.getName());
                tvIntro.setText(data.getIntroduction());
                tvIntro.setVisibility(View.VISIBLE);
            }
        }
    }
}
