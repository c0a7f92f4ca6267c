/*
 * Shows swipeable welcome pages and leaves for the main screen when the last page is tapped.
 * processingLogic sets up a horizontal list with page snapping and registers this activity as the
 * adapter's last-page listener. requestData then supplies the images.
 */
package com.sh.hardware.hardware.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.WelcomeAdapter;
import com.sh.hardware.hardware.base.BaseActivity;
import com.sh.hardware.hardware.interfaces.OnWelcomeLastClickListener;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends BaseActivity implements OnWelcomeLastClickListener {

    @BindView(R.id.rv_welcome)
    RecyclerView rvWelcome;
    private WelcomeAdapter adapter;


    @Override
    public int layoutID() {
        return R.layout.activity_welcom;
    }

    @Override
    public void processingLogic(Bundle savedInstanceState) {
        rvWelcome.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new WelcomeAdapter();
        rvWelcome.setAdapter(adapter);
        // Snapping makes each swipe settle on exactly one page, like a pager.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rvWelcome);
        adapter.setOnWelcomeLastClickListener(this);
    }

    /**
     * The adapter takes strings, so each image resource id is passed as its decimal text, in
     * display order.
     */
    @Override
    protected void requestData() {
        List<String> list = new ArrayList<>();
        list.add(String.valueOf(R.mipmap.welcome1));
        list.add(String.valueOf(R.mipmap.welcome2));
        list.add(String.valueOf(R.mipmap.welcome4));
        adapter.notifyDataChange(list);
    }

    /**
     * Finishing after starting MainActivity means the back key will not return to the welcome
     * pages.
     */
    @Override
    public void onLastClick() {
        startActivity(MainActivity.class);
        finish();
    }
}
