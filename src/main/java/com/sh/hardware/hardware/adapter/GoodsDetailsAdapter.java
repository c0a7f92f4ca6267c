/*
 * Declares a recycler adapter over BaseData items on top of BaseRecyclerViewAdapter, with a nested
 * GoodsDetailsHolder whose setData takes a String.
 */
package com.sh.hardware.hardware.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.sh.hardware.hardware.base.BaseRecyclerViewAdapter;
import com.sh.hardware.hardware.base.BaseViewHolder;
import com.sh.hardware.hardware.data.BaseData;

public class GoodsDetailsAdapter extends BaseRecyclerViewAdapter<BaseData,GoodsDetailsAdapter.GoodsDetailsHolder> {
    @Override
    public void onBindHolder(GoodsDetailsHolder holder, int position) {

    }

    @Override
    public GoodsDetailsHolder onCreateHolder(ViewGroup parent, int type) {
        return null;
    }

    static class GoodsDetailsHolder extends BaseViewHolder<String>{

        public GoodsDetailsHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(String s) {

        }
    }
}
