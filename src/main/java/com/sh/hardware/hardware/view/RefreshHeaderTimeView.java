/*
 * Pull-to-refresh header for SwipeToLoadLayout. It shows the iv_jiantou icon while dragging and a
 * progress bar once released, and updates the state text as the layout calls the trigger methods.
 * onPrepare restores the icon and hides the progress bar, onRelease swaps them, and onRefresh and
 * onComplete change only the text. onMove forwards each scroll offset, with the header height, to
 * an optional RefreshHeaderListener.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.sh.hardware.hardware.R;

public class RefreshHeaderTimeView extends RelativeLayout implements SwipeTrigger, SwipeRefreshTrigger {
    private TextView state;
    private final ProgressBar pb;
    private final ImageView icon;

    private RefreshHeaderListener listener;

    public RefreshHeaderTimeView(Context context) {
        this(context, null);
    }

    public RefreshHeaderTimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshHeaderTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as the parent but without attaching lets the XML root keep its
        // layout params; addView then attaches it once.
        View view = LayoutInflater.from(context).inflate(R.layout.refresh_header, this, false);
        addView(view);
        state = view.findViewById(R.id.tv_refresh_state);
        pb = view.findViewById(R.id.pb_header);
        icon = view.findViewById(R.id.iv_jiantou);
    }

    @Override
    public void onPrepare() {
        // Restores the icon and hides the progress bar that onRelease left showing, so each pull
        // starts from the same look.
        icon.setVisibility(VISIBLE);
        icon.setSelected(true);
        pb.setVisibility(GONE);
        state.setText("下拉刷新");
    }

    public void setOnHeaderListener(RefreshHeaderListener listener) {
        this.listener = listener;
    }

    @Override
    public void onMove(int yScrolled, boolean isComplete, boolean automatic) {
        if (listener != null) {
            // getHeight is passed so the listener can relate yScrolled to the header size. With no
            // listener set, moves are ignored.
            listener.onMoveHeader(yScrolled, isComplete, automatic, getHeight());
        }
    }

    @Override
    public void onRelease() {
        // From here until the next onPrepare, the progress bar takes the icon's place.
        icon.setVisibility(GONE);
        pb.setVisibility(VISIBLE);
    }

    @Override
    public void onComplete() {
        state.setText("刷新完成");
    }

    @Override
    public void onReset() {
        // Only the icon's selection is set here. Its visibility and the progress bar are put back
        // by onPrepare.
        icon.setSelected(true);
    }

    @Override
    public void onRefresh() {
        state.setText("正在刷新...");
    }

    /**
     * Optional observer set through setOnHeaderListener. It receives each move plus the header
     * height.
     */
    public interface RefreshHeaderListener {
        void onMoveHeader(int yScrolled, boolean isComplete, boolean automatic, int height);
    }
}
