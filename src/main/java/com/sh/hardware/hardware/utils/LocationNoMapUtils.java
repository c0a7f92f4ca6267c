/*
 * Declares an empty utility class with no fields or methods.
 */
package com.sh.hardware.hardware.utils;

public class LocationNoMapUtils {
}
