/*
 * Base recycler adapter that owns the item list and forwards holder creation and binding to the
 * abstract onCreateHolder and onBindHolder. It also offers methods that replace or append items
 * and send the matching change notifications.
 */
package com.sh.hardware.hardware.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 *@Description 封装RecyclerView适配器
*/
public abstract class BaseRecyclerViewAdapter<K,V extends BaseViewHolder> extends RecyclerView.Adapter<V> {
    protected List<K> list;
    /**
     * Taken from the parent in onCreateViewHolder, so it is null until the first holder is
     * created.
     */
    protected Context context;


    public BaseRecyclerViewAdapter() {
        this.list = new ArrayList<>();
    }

    public void notifyDataChange(List<K> list,boolean isLoadMore){
        if(isLoadMore){
            // E.g. with 10 items and 5 new ones, rows 10 to 14 are reported as inserted, so
            // existing rows are not rebound.
            int start = this.list.size();
            this.list.addAll(list);
            notifyItemRangeInserted(start,list.size());
        }
        else{
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();

        }
    }

    public void addData(List<K> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void notifyDataChange(List<K> list){
        // The argument must not be the adapter's own list, since clearing it first would leave
        // nothing to add back.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself; edits made through it show only after a notify call.
     */
    public List<K> getList() {
        return list;
    }

    @Override
    public V onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return onCreateHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(V holder, int position) {
        onBindHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public abstract void onBindHolder(V holder, int position);
    public abstract V onCreateHolder(ViewGroup parent, int type);
}
