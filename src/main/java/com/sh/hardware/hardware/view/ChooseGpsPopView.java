/*
 * Popup listing AttentionBusinessData entries. A pick updates the header, is posted on the default
 * EventBus and closes the popup. The constructor relies on the base constructor having already
 * bound rvGps and tvName.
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

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseGpsPopView extends BasePopWindow implements OnGpsChangeListener {
    @BindView(R.id.rv_gps)
    RecyclerView rvGps;
    @BindView(R.id.tv_name)
    TextView tvName;
    private final ChooseGpsAdapter adapter;

    public ChooseGpsPopView(Context context) {
        super(context);
        rvGps.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseGpsAdapter();
        adapter.setOnGpsChangeListener(this);
        rvGps.setAdapter(adapter);
    }

    /**
     * The header is set from name, whichever item the list marks. A later pick overwrites it with
     * the picked item's name.
     */
    public void setData(List<AttentionBusinessData> list, String name) {
        tvName.setText(name);
        adapter.notifyDataChange(list);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_goods_gps;
    }

    @Override
    public void onChange(AttentionBusinessData data) {
        // Same order as the date popup: header first, then the event, then dismiss.
        tvName.setText(data.getName());
        EventBus.getDefault().post(data);
        dismiss();
    }
}
