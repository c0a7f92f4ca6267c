/*
 * Declares an empty class with no fields or methods.
 */
package com.sh.hardware.hardware.http;

public class LookJoinInfoHttp {
}
