package com.sh.hardware.hardware.event;

/**
 * 发布或者更新发布页面的结果
 */

public class UpdatePublishEvent {
}
