package com.yatoooon.screenadaptation;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for screenadaptation's ScreenAdapterTools. The library rescales the sizes of inflated
 * views from a design width to the screen; this stand-in leaves every view at the size its layout
 * gives (layouts here are written in dp/sp, which already adapt to the screen), so loadView
 * changes nothing.
 */
public class ScreenAdapterTools {
    private static final ScreenAdapterTools INSTANCE = new ScreenAdapterTools();

    private ScreenAdapterTools() {
    }

    public static void init(Context context) {
    }

    public static ScreenAdapterTools getInstance() {
        return INSTANCE;
    }

    public void loadView(View view) {
    }
}
