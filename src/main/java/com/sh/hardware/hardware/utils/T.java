/*
 * A single static call that builds and shows a short Toast with the given text.
 */
package com.sh.hardware.hardware.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast shortcut.
 */
public class T {

    public static void showShort(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
