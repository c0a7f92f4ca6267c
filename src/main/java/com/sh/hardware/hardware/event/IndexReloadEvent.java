package com.sh.hardware.hardware.event;

/**
 * 首页刷新Event
 */

public class IndexReloadEvent {
}
