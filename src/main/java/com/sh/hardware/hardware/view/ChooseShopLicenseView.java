/*
 * Two-option popup: it lists two fixed options, shows the current one in its header, and on a pick
 * closes itself and passes the picked option's text to the listener given at construction. setData
 * builds the list again from new objects each time instead of updating the shown items.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ChooseGpsAdapter;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.data.AttentionBusinessData;
import com.sh.hardware.hardware.interfaces.OnGpsChangeListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseShopLicenseView extends BasePopWindow implements OnGpsChangeListener {
    @BindView(R.id.rv_gps)
    RecyclerView rvGps;
    @BindView(R.id.tv_name)
    TextView tvName;
    private final ChooseGpsAdapter adapter;
    /**
     * Required and not null-checked; onChange calls it on every pick.
     */
    private final OnChooseShopLicenseListener listener;

    public ChooseShopLicenseView(Context context, OnChooseShopLicenseListener listener) {
        super(context);
        this.listener = listener;
        rvGps.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseGpsAdapter();
        adapter.setOnGpsChangeListener(this);
        rvGps.setAdapter(adapter);
        // Initial state: the first option is marked chosen and the second is not. The header keeps
        // whatever the layout gives it.
        List<AttentionBusinessData> list = new ArrayList<>();
        AttentionBusinessData data = new AttentionBusinessData("", "有");
        data.setChoose(true);
        list.add(data);
        list.add(new AttentionBusinessData("", "无"));
        adapter.notifyDataChange(list);
    }

    /**
     * Exactly one option ends up chosen. isHave true marks the first, false marks the second, and
     * the header shows the matching text.
     */
    public void setData(boolean isHave) {
        tvName.setText(isHave ? "有" : "无");
        List<AttentionBusinessData> list = new ArrayList<>();
        AttentionBusinessData data = new AttentionBusinessData("", "有");
        data.setChoose(isHave);
        list.add(data);
        AttentionBusinessData data1 = new AttentionBusinessData("", "无");
        data1.setChoose(!isHave);
        list.add(data1);
        adapter.notifyDataChange(list);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_shop_nature;
    }

    @Override
    public void onChange(AttentionBusinessData data) {
        // Closes before updating the header and notifying, so the listener runs with the popup
        // already dismissed.
        dismiss();
        tvName.setText(data.getName());
        listener.shopLicense(data.getName());
    }

    /**
     * Receives the picked option's display text, not its position.
     */
    public interface OnChooseShopLicenseListener {
        void shopLicense(String item);
    }
}
