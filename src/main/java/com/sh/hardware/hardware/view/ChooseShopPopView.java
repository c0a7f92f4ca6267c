/*
 * Popup listing ChooseShopData entries under a header that shows the current shop name. setData
 * marks the entries whose name equals the header text as chosen, then hands the list to the
 * adapter. A pick updates the header and forwards the item to the listener passed in, without
 * closing the popup.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ChooseShopAdapter;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.data.ChooseShopData;
import com.sh.hardware.hardware.interfaces.OnShopSelectListener;

import java.util.List;

public class ChooseShopPopView extends BasePopWindow {
    @BindView(R.id.tv_shop)
    TextView tvShop;
    @BindView(R.id.rv_shop)
    RecyclerView rvShop;
    private final ChooseShopAdapter adapter;

    public ChooseShopPopView(Context context, OnShopSelectListener listener) {
        super(context);
        // Makes the popup only as tall as its content.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        rvShop.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseShopAdapter();
        rvShop.setAdapter(adapter);
        // Wraps the caller's listener so the header already shows the new pick when the caller is
        // told.
        adapter.setOnShopSelectListener(new OnShopSelectListener() {
            @Override
            public void onShopSelect(ChooseShopData data) {
                tvShop.setText(data.getName());
                listener.onShopSelect(data);
            }
        });
    }

    public void setData(List<ChooseShopData> list) {
        // Marks items in the caller's list in place and only ever sets the flag to true, so items
        // that arrive already chosen stay chosen. Example: header "B" and names [A, B] mark only
        // B.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(tvShop.getText().toString())) {
                list.get(i).setChoose(true);
            }
        }
        adapter.notifyDataChange(list);
    }

    /**
     * Same marking, but compared against name, which also becomes the header text.
     */
    public void setData(String name, List<ChooseShopData> list) {
        tvShop.setText(name);
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                list.get(i).setChoose(true);
            }
        }
        adapter.notifyDataChange(list);
    }

    /**
     * Delegates to the adapter's item count.
     */
    public boolean isEmpty() {
        return adapter.getItemCount() == 0;
    }

    @Override
    public int layoutID() {
        return R.layout.pop_ask_choose;
    }
}
