package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for Android-PickerView's CustomListener: handed the inflated custom layout once, so the
 * app can find its own buttons in it.
 */
public interface CustomListener {
    void customLayout(View v);
}
