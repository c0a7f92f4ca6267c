/*
 * Declares a sign-in callback that returns an int grade, and a sign-in info callback with a
 * BaseData list, count and integral Strings, and a signed flag.
 */
package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.BaseData;

import java.util.List;

public interface SignInResultListener {
    void signSuccess(int grade);

    void getSignInfo(List<BaseData> data, String signCount, String integral, boolean isSign);
}
