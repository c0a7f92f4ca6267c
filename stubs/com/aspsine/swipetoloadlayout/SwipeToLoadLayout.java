/*
 * Moves the content by the offset field. During a drag, ACTION_MOVE sets offset to half the finger
 * travel since the drag started. ACTION_UP then either starts a refresh or a load, holding the
 * offset at the header or footer height, or puts the offset back to 0, and onLayout places header,
 * target and footer around it. Unlike the library, which calls the refresh or load-more listener
 * when its scroll animation ends, this stub calls it inside the release or setRefreshing call
 * itself.
 */
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Stand-in for swipetoloadlayout's SwipeToLoadLayout: a pull-to-refresh and load-more container.
 * Its children are found by id: the refresh header (swipe_refresh_header), the scrolling target
 * (swipe_target) and the load-more footer (swipe_load_more_footer); header and footer are optional.
 * They are stacked vertically: the header sits above the target and the footer below it, both out
 * of sight and invisible unless pulled out, refreshing or loading more. Pulling down while the
 * target is at its top (or up while it is at its bottom) drags the header (footer) out; letting
 * go past its height starts refreshing (loading more). Positions change at once, without
 * animation.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private static final float DRAG_RATE = 0.5f;

    private View header;
    private View target;
    private View footer;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;

    /**
     * How far the content is moved: positive shows that much of the header, negative that much of
     * the footer.
     */
    private int offset;

    private final int touchSlop;
    private float downY;
    /**
     * 1 while the header is dragged out, -1 while the footer is, 0 otherwise.
     */
    private int dragging;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        header = findChild("swipe_refresh_header");
        target = findChild("swipe_target");
        footer = findChild("swipe_load_more_footer");
        if (target == null && getChildCount() == 1) {
            target = getChildAt(0);
        }
        updateVisibility();
    }

    private View findChild(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        if (id == 0) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getId() == id) {
                return getChildAt(i);
            }
        }
        return null;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        this.loadMoreEnabled = enabled;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * true shows the header and calls the refresh listener; false puts the header away.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing) {
            return;
        }
        if (refreshing) {
            SwipeTrigger trigger = trigger(header);
            if (trigger != null) {
                trigger.onPrepare();
                trigger.onMove(height(header), false, true);
            }
            startRefresh();
        } else {
            this.refreshing = false;
            SwipeTrigger trigger = trigger(header);
            if (trigger != null) {
                trigger.onComplete();
            }
            moveTo(0, header, true);
            if (trigger != null) {
                trigger.onReset();
            }
        }
    }

    /**
     * true shows the footer and calls the load-more listener; false puts the footer away.
     */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == this.loadingMore) {
            return;
        }
        if (loadingMore) {
            SwipeTrigger trigger = trigger(footer);
            if (trigger != null) {
                trigger.onPrepare();
                trigger.onMove(-height(footer), false, true);
            }
            startLoadMore();
        } else {
            this.loadingMore = false;
            SwipeTrigger trigger = trigger(footer);
            if (trigger != null) {
                trigger.onComplete();
            }
            moveTo(0, footer, true);
            if (trigger != null) {
                trigger.onReset();
            }
        }
    }

    private void startRefresh() {
        refreshing = true;
        SwipeTrigger trigger = trigger(header);
        if (trigger != null) {
            trigger.onRelease();
        }
        setOffset(height(header));
        if (header instanceof SwipeRefreshTrigger) {
            ((SwipeRefreshTrigger) header).onRefresh();
        }
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        loadingMore = true;
        SwipeTrigger trigger = trigger(footer);
        if (trigger != null) {
            trigger.onRelease();
        }
        setOffset(-height(footer));
        if (footer instanceof SwipeLoadMoreTrigger) {
            ((SwipeLoadMoreTrigger) footer).onLoadMore();
        }
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore();
        }
    }

    private static SwipeTrigger trigger(View view) {
        return view instanceof SwipeTrigger ? (SwipeTrigger) view : null;
    }

    private static int height(View view) {
        return view == null ? 0 : view.getMeasuredHeight();
    }

    private void moveTo(int newOffset, View moved, boolean automatic) {
        setOffset(newOffset);
        SwipeTrigger trigger = trigger(moved);
        if (trigger != null) {
            trigger.onMove(newOffset, false, automatic);
        }
    }

    private void setOffset(int newOffset) {
        offset = newOffset;
        updateVisibility();
        requestLayout();
        invalidate();
    }

    private void updateVisibility() {
        if (header != null) {
            header.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        }
        if (footer != null) {
            footer.setVisibility(offset < 0 ? VISIBLE : INVISIBLE);
        }
    }

    private boolean canRefresh() {
        return header != null && !refreshing && !loadingMore;
    }

    private boolean canLoadMore() {
        return footer != null && loadMoreEnabled && !refreshing && !loadingMore;
    }

    /**
     * Starts a drag when the move is past the touch slop towards an edge the target cannot scroll
     * past. Returns whether a drag started.
     */
    private boolean checkDragStart(float y) {
        if (target == null) {
            return false;
        }
        float dy = y - downY;
        if (dy > touchSlop && canRefresh() && !target.canScrollVertically(-1)) {
            dragging = 1;
        } else if (dy < -touchSlop && canLoadMore() && !target.canScrollVertically(1)) {
            dragging = -1;
        } else {
            return false;
        }
        downY = y;
        SwipeTrigger trigger = trigger(dragging > 0 ? header : footer);
        if (trigger != null) {
            trigger.onPrepare();
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return false;
            case MotionEvent.ACTION_MOVE:
                return dragging != 0 || checkDragStart(ev.getY());
            default:
                return dragging != 0;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragging = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging == 0 && !checkDragStart(ev.getY())) {
                    return true;
                }
                float moved = (ev.getY() - downY) * DRAG_RATE;
                int newOffset = dragging > 0 ? (int) Math.max(0, moved) : (int) Math.min(0, moved);
                setOffset(newOffset);
                SwipeTrigger trigger = trigger(dragging > 0 ? header : footer);
                if (trigger != null) {
                    trigger.onMove(newOffset, false, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release();
                return true;
            default:
                return true;
        }
    }

    private void release() {
        int direction = dragging;
        dragging = 0;
        if (direction > 0) {
            if (offset >= height(header) && offset > 0) {
                startRefresh();
            } else {
                putBack(header);
            }
        } else if (direction < 0) {
            if (-offset >= height(footer) && offset < 0) {
                startLoadMore();
            } else {
                putBack(footer);
            }
        }
    }

    private void putBack(View view) {
        SwipeTrigger trigger = trigger(view);
        if (trigger != null) {
            trigger.onRelease();
        }
        moveTo(0, view, false);
        if (trigger != null) {
            trigger.onReset();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        int height = 0;
        if (target != null) {
            measureChild(target, widthMeasureSpec, heightMeasureSpec);
            width = target.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = target.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        width = resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec);
        height = resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec);
        setMeasuredDimension(width, height);

        int innerWidth = MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(innerWidth, MeasureSpec.makeMeasureSpec(
                    height - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        if (header != null) {
            measureChild(header, innerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        if (footer != null) {
            measureChild(footer, innerWidth, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        // A refresh or load started before the first measure shows the whole header or footer.
        if (refreshing) {
            offset = height(header);
        } else if (loadingMore) {
            offset = -height(footer);
        }
        if (header != null) {
            int headerTop = top + offset - header.getMeasuredHeight();
            header.layout(left, headerTop, left + header.getMeasuredWidth(), headerTop + header.getMeasuredHeight());
        }
        if (target != null) {
            target.layout(left, top + offset, left + target.getMeasuredWidth(), top + offset + target.getMeasuredHeight());
        }
        if (footer != null) {
            int footerTop = bottom + offset;
            footer.layout(left, footerTop, left + footer.getMeasuredWidth(), footerTop + footer.getMeasuredHeight());
        }
        updateVisibility();
    }
}
