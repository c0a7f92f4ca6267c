/*
 * A global-layout listener is added while the view is attached and removed on detach. After every
 * layout pass it works out the keyboard state again and compares it with the stored keyboardShown
 * flag. The listener set through setOnkeyboarddStateListener therefore hears each opening or
 * closing once, not every layout pass.
 */
package com.sh.hardware.hardware.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that tells a listener when the soft keyboard opens (KEYBOARD_STATE_SHOW, -3) or
 * closes (KEYBOARD_STATE_HIDE, -2). The keyboard counts as open while the visible part of the
 * window is more than a quarter shorter than the window's root view.
 */
public class InputMethodLayout extends RelativeLayout {
    public static final int KEYBOARD_STATE_SHOW = -3;
    public static final int KEYBOARD_STATE_HIDE = -2;

    private onKeyboardsChangeListener listener;
    /**
     * This starts as false, so a first layout with the keyboard closed reports nothing.
     */
    private boolean keyboardShown;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            int rootHeight = getRootView().getHeight();
            // For example, with a root height of 1920 and a visible height of 1100, the gap is
            // 820, which is more than 480, so the keyboard counts as shown. A root that has not
            // been measured yet (height 0) counts as hidden.
            boolean shown = rootHeight > 0 && rootHeight - visible.height() > rootHeight / 4;
            // Only changes are reported.
            if (shown != keyboardShown) {
                keyboardShown = shown;
                if (listener != null) {
                    listener.onKeyBoardStateChange(shown ? KEYBOARD_STATE_SHOW : KEYBOARD_STATE_HIDE);
                }
            }
        }
    };

    public InputMethodLayout(Context context) {
        super(context);
    }

    public InputMethodLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InputMethodLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        // This is paired with the registration in onAttachedToWindow, so layout callbacks stop
        // once the view leaves the window.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    public void setOnkeyboarddStateListener(onKeyboardsChangeListener listener) {
        this.listener = listener;
    }

    public interface onKeyboardsChangeListener {
        void onKeyBoardStateChange(int state);
    }
}
