/*
 * Popup that lists date options. When one is picked, it shows the option's name in the header,
 * posts the picked item on the default EventBus and closes. rvDate is used right after super(), so
 * the base constructor must already have inflated layoutID() and bound the fields.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.ChooseDateAdapter;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.data.ChooseDateData;
import com.sh.hardware.hardware.interfaces.OnDateChangeListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseDatePopView extends BasePopWindow implements OnDateChangeListener {
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.tv_name)
    TextView tvName;
    private final ChooseDateAdapter adapter;

    public ChooseDatePopView(Context context) {
        super(context);
        rvDate.setLayoutManager(new LinearLayoutManager(context));
        adapter = new ChooseDateAdapter();
        adapter.setOnDateChangeListener(this);
        rvDate.setAdapter(adapter);
    }

    /**
     * Replaces the shown options with list.
     */
    public void setData(List<ChooseDateData> list) {
        adapter.notifyDataChange(list);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_choose_date;
    }

    @Override
    public void onChange(ChooseDateData data) {
        // The header is updated first, then subscribers for ChooseDateData get the item, and only
        // then does the popup close.
        tvName.setText(data.getName());
        EventBus.getDefault().post(data);
        dismiss();
    }
}
