package com.sh.hardware.hardware.event;

/**
 * 微信登录成功, carrying the auth code WeChat returned.
 */
public class WxLoginSuccessData {
    private String code;

    public WxLoginSuccessData(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
