package com.sh.hardware.hardware.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.DropDownAdapter;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.data.dropDown.BaseDropDownData;
import com.sh.hardware.hardware.interfaces.OnDropDownItemClickListener;

import java.util.List;

/**
 * Popup list of drop-down items whose height wraps its content.
 */
public class DropDownView extends BasePopWindow {
    @BindView(R.id.rv_drop_down)
    RecyclerView rvDropDown;

    private final DropDownAdapter adapter;

    public DropDownView(Context context, OnDropDownItemClickListener listener) {
        super(context);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // rvDropDown is used right after super, so it must already be bound by then.
        rvDropDown.setLayoutManager(new LinearLayoutManager(context));
        adapter = new DropDownAdapter();
        rvDropDown.setAdapter(adapter);
        // Item clicks go straight to the listener given to the constructor.
        adapter.setOnDropDownItemClickListener(listener);

    }

    /**
     * Replaces the items shown through the adapter.
     */
    public void setData(List<BaseDropDownData> data) {
        adapter.notifyDataChange(data, false);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_drop_down;
    }
}
