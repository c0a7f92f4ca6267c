package com.sh.hardware.hardware.event;

/**
 * 我的页面刷新
 */

public class MineReloadEvent {
}
