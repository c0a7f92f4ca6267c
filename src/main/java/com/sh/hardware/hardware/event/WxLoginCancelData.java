package com.sh.hardware.hardware.event;

/**
 * 微信登录取消
 */

public class WxLoginCancelData {
}
