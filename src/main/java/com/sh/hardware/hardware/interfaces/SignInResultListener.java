package com.sh.hardware.hardware.interfaces;

import com.sh.hardware.hardware.data.BaseData;

import java.util.List;

public interface SignInResultListener {
    void signSuccess(int integer);

    /**
     * Points arrive as Strings here but as an int in signSuccess.
     */
    void getSignInfo(List<BaseData> data, String integral, String nextIntegral, boolean canPunchCard);
}
