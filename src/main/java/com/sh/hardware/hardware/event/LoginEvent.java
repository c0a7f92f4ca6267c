package com.sh.hardware.hardware.event;

/**
 * 登录成功的通知
 */

public class LoginEvent {
}
