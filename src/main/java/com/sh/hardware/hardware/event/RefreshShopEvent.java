/*
 * Empty marker class with no fields; its type alone carries meaning.
 */
package com.sh.hardware.hardware.event;

public class RefreshShopEvent {
}
