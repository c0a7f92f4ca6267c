package com.sh.hardware.hardware.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * App version as the package manager reports it.
 */
public class VersionUtils {

    /**
     * The versionName of this app, or "" if the package cannot be read.
     */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
