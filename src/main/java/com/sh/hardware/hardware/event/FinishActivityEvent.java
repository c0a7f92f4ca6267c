package com.sh.hardware.hardware.event;

/**
 * 销毁activity
 */

public class FinishActivityEvent {
}
