/*
 * Popup offering a fixed list of fourteen text options, built once in the constructor with the
 * first one marked as chosen. A pick closes the popup, writes the option's text into the header
 * and passes that text to the listener given at construction. There is no setter, so the options
 * and the initial mark stay as built.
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

public class ChooseShopNaturePopView extends BasePopWindow implements OnGpsChangeListener {
    @BindView(R.id.rv_gps)
    RecyclerView rvGps;
    @BindView(R.id.tv_name)
    TextView tvName;
    private final OnChooseShopNatureListener listener;

    public ChooseShopNaturePopView(Context context, OnChooseShopNatureListener listener) {
        super(context);
        this.listener = listener;
        rvGps.setLayoutManager(new LinearLayoutManager(context));
        // Held only in this local; nothing else in the class refers to the adapter after setup.
        ChooseGpsAdapter adapter = new ChooseGpsAdapter();
        adapter.setOnGpsChangeListener(this);
        rvGps.setAdapter(adapter);
        // Options are shown in the order they are added here, and only the first is marked chosen.
        List<AttentionBusinessData> list = new ArrayList<>();
        AttentionBusinessData data = new AttentionBusinessData("", "有限责任公司");
        data.setChoose(true);
        list.add(data);
        list.add(new AttentionBusinessData("", "股份有限公司"));
        list.add(new AttentionBusinessData("", "国有独资公司"));
        list.add(new AttentionBusinessData("", "个人独资公司"));
        list.add(new AttentionBusinessData("", "合伙企业"));
        list.add(new AttentionBusinessData("", "个体工商户"));
        list.add(new AttentionBusinessData("", "外商投资企业"));
        list.add(new AttentionBusinessData("", "私营企业"));
        list.add(new AttentionBusinessData("", "国有企业"));
        list.add(new AttentionBusinessData("", "集体企业"));
        list.add(new AttentionBusinessData("", "联营企业"));
        list.add(new AttentionBusinessData("", "股份合作制企业"));
        list.add(new AttentionBusinessData("", "私营企业"));
        list.add(new AttentionBusinessData("", "个体户"));
        adapter.notifyDataChange(list);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_shop_license;
    }

    @Override
    public void onChange(AttentionBusinessData data) {
        // Same order as the licence popup: dismiss, then header, then listener.
        dismiss();
        tvName.setText(data.getName());
        listener.shopNature(data.getName());
    }

    /**
     * Callback that receives the picked option's text.
     */
    public interface OnChooseShopNatureListener {
        void shopNature(String item);
    }
}
