package com.sh.hardware.hardware.event;

/**
 * 刷新关注页
 */

public class AttentionReloadEvent {
}
