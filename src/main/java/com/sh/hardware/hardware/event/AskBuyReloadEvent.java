package com.sh.hardware.hardware.event;

/**
 * 刷新求购页
 */

public class AskBuyReloadEvent {
}
