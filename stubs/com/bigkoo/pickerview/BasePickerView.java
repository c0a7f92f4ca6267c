package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.listener.CustomListener;

/**
 * Shared part of the Android-PickerView stand-ins: the picker is the app's custom layout shown at
 * the bottom of a dimmed overlay laid over the activity's content (a tap on the dim area closes
 * it). The wheels are android.widget.NumberPicker views put in the custom layout's container with
 * the id pickerview_wheels. Of the styling setters, the background colour and text size are
 * applied; divider colour, line spacing and centre label have no effect on these wheels.
 */
public abstract class BasePickerView {
    protected final Context context;
    private final FrameLayout overlay;
    protected final View customView;
    protected final LinearLayout wheels;
    private final int contentSize;
    private boolean showing;

    protected BasePickerView(Context context, int layoutRes, CustomListener customListener, int bgColor, int contentSize) {
        this.context = context;
        this.contentSize = contentSize;
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x80000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        customView = LayoutInflater.from(context).inflate(layoutRes, overlay, false);
        customView.setClickable(true);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        overlay.addView(customView, lp);
        int wheelsId = context.getResources().getIdentifier("pickerview_wheels", "id", context.getPackageName());
        wheels = wheelsId == 0 ? null : (LinearLayout) customView.findViewById(wheelsId);
        if (wheels != null && bgColor != 0) {
            wheels.setBackgroundColor(bgColor);
        }
        if (customListener != null) {
            customListener.customLayout(customView);
        }
    }

    /**
     * Adds a wheel to the container and returns it.
     */
    protected NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        if (contentSize > 0 && Build.VERSION.SDK_INT >= 29) {
            wheel.setTextSize(contentSize * context.getResources().getDisplayMetrics().scaledDensity);
            wheel.setTextColor(Color.BLACK);
        }
        if (wheels != null) {
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        return wheel;
    }

    public void show() {
        if (showing) {
            return;
        }
        ViewGroup content = (ViewGroup) activity(context).findViewById(android.R.id.content);
        content.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        ((ViewGroup) overlay.getParent()).removeView(overlay);
        showing = false;
    }

    /**
     * Reports the current selection to the select listener.
     */
    public abstract void returnData();

    private static Activity activity(Context context) {
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
