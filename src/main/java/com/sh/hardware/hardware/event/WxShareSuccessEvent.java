package com.sh.hardware.hardware.event;

/**
 * 微信分享成功的回调
 */

public class WxShareSuccessEvent {
}
