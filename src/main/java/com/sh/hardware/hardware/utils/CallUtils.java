package com.sh.hardware.hardware.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Dials a number straight away. Callers must hold CALL_PHONE before calling.
 */
public class CallUtils {

    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        context.startActivity(intent);
    }
}
