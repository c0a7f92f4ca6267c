package com.sh.hardware.hardware.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid lines drawn with the given drawable: one below every item and one to the right of every
 * item that does not end its row. The line thickness is the drawable's intrinsic size.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable divider;
    private final int width;
    private final int height;

    public DividerGridItemDecoration(Context context, @DrawableRes int drawableId) {
        divider = ContextCompat.getDrawable(context, drawableId);
        // A drawable without a size (e.g. a plain colour) gives 1 pixel lines.
        width = Math.max(1, divider.getIntrinsicWidth());
        height = Math.max(1, divider.getIntrinsicHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Below the item, stretched under the vertical line as well so the corners meet.
            int left = child.getLeft() - params.leftMargin;
            int right = child.getRight() + params.rightMargin + width;
            int top = child.getBottom() + params.bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
            if (!isLastColumn(parent, child)) {
                left = child.getRight() + params.rightMargin;
                top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                divider.setBounds(left, top, left + width, bottom);
                divider.draw(c);
            }
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, isLastColumn(parent, view) ? 0 : width, height);
    }

    /**
     * True when the item fills the last span of its row; every item of a non-grid list counts as
     * last.
     */
    private boolean isLastColumn(RecyclerView parent, View view) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)) {
            return true;
        }
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return true;
        }
        GridLayoutManager grid = (GridLayoutManager) layoutManager;
        int spanCount = grid.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
    }
}
