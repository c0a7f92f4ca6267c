package com.sh.hardware.hardware.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Input format checks.
 */
public class RegularUtils {
    /**
     * 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 判断是否是手机号码; null or empty is not.
     */
    public static boolean isMobileNO(String phone) {
        return !TextUtils.isEmpty(phone) && MOBILE.matcher(phone).matches();
    }
}
