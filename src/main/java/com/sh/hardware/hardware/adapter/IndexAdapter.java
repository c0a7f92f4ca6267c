/*
 * Shows the home page goods in item_goods cards and reports each position's width for a two-column
 * grid. onBindHolder casts the item at the position to IndexNormalData and fills the shared goods
 * card through IndexHolder. It also sets a click listener that starts GoodsDetailsActivity with
 * the goods id, while getSpan answers the span per position.
 */
package com.sh.hardware.hardware.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.activity.GoodsDetailsActivity;
import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.data.index.BaseIndexData;
import com.sh.hardware.hardware.data.index.IndexNormalData;
import com.sh.hardware.hardware.utils.Constants;

/**
 * Goods of the home page in a two-column grid. Only IndexNormalData rows are shown; a tap opens
 * the goods details.
 */
public class IndexAdapter extends BaseRecyclerViewAdapter<BaseIndexData, IndexAdapter.IndexHolder> {
    @Override
    public void onBindHolder(IndexHolder holder, int position) {
        // The cast holds only for IndexNormalData items. Any other BaseIndexData at a bound
        // position throws ClassCastException here, since onCreateHolder ignores the view type and
        // always builds the same goods holder.
        final IndexNormalData data = (IndexNormalData) list.get(position);
        holder.setData(data);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsDetailsActivity.class);
                intent.putExtra(Constants.Goods_Id, data.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public IndexHolder onCreateHolder(ViewGroup parent, int type) {
        return new IndexHolder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false));
    }

    /**
     * Span in the two-column grid: a goods card takes one column, anything else the full width.
     */
    public int getSpan(int position) {
        // For example, a list of one IndexNormalData, one item of another BaseIndexData type and
        // two more IndexNormalData gives spans 1, 2, 1, 1.
        return list.get(position) instanceof IndexNormalData ? 1 : 2;
    }

    static class IndexHolder extends GoodsCardHolder<IndexNormalData> {
        public IndexHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(IndexNormalData data) {
            showCard(data.getImg(), data.getName(), data.getIntroduction(), data.getLabels(), data.getPrice(),
                    data.getCollect(), data.getShopName(), data.getAddress(), data.getDate());
        }
    }
}
