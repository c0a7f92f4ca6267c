/*
 * Pop that pages through a list of picture strings in a horizontal list, which PagerSnapHelper
 * snaps one item at a time. setData hands the strings to PictureAdapter, and setPosition jumps to
 * a 1-based position. The adapter closes the pop by calling back onLastClick.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.sh.hardware.hardware.R;
import com.sh.hardware.hardware.adapter.PictureAdapter;
import com.sh.hardware.hardware.base.BasePopWindow;
import com.sh.hardware.hardware.interfaces.OnWelcomeLastClickListener;

import java.util.List;

public class PicturePopView extends BasePopWindow implements OnWelcomeLastClickListener {
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    private final PictureAdapter adapter;

    private final LinearLayoutManager layout;

    public PicturePopView(Context context) {
        super(context);

        // The manager is kept in a field so that setPosition can scroll it directly.
        layout = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        rvPicture.setLayoutManager(layout);

        adapter = new PictureAdapter();
        rvPicture.setAdapter(adapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        // With the snap helper attached, a fling settles on a single picture instead of stopping
        // between two.
        snapHelper.attachToRecyclerView(rvPicture);

        adapter.setOnWelcomeLastClickListener(this);
    }

    public void setData(List<String> data) {
        adapter.notifyDataChange(data);
    }

    public void setPosition(int p) {
        // p is 1-based: setPosition(3) scrolls to adapter index 2, the third picture.
        layout.scrollToPosition(p - 1);
    }

    @Override
    public int layoutID() {
        return R.layout.pop_picture;
    }

    /**
     * Called by the adapter through the listener registered in the constructor; it only closes the
     * pop.
     */
    @Override
    public void onLastClick() {
        dismiss();
    }
}
