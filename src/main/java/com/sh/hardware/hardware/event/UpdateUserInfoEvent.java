package com.sh.hardware.hardware.event;

/**
 * 用户信息更新
 */

public class UpdateUserInfoEvent {
}
