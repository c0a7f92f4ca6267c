/*
 * Holds the app's JPUSH_MESSAGE permission name as a constant.
 */
package com.sh.hardware.hardware;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.sh.hardware.hardware.permission.JPUSH_MESSAGE";
    }
}
