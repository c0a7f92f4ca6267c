/*
 * Carries out the coarse-location permission flow for LeaderActivity. locationWithCheck() either
 * calls location() at once, shows the activity's rationale dialog, or asks the system.
 * onRequestPermissionsResult() maps the system's answer to one of three activity methods:
 * location(), showLocationDenied() or onLocationNeverAskAgain(). The nested request object lets
 * the rationale dialog continue or end the flow.
 */
package com.sh.hardware.hardware.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LeaderActivityPermissionsDispatcher {
    /**
     * Also used by LocationPermissionRequest.proceed().
     * onRequestPermissionsResult ignores any other request code.
     */
    private static final int REQUEST_LOCATION = 1;

    private static final String[] PERMISSION_LOCATION = new String[] {"android.permission.ACCESS_COARSE_LOCATION"};

    private LeaderActivityPermissionsDispatcher() {
    }

    /**
     * Order matters: an existing grant goes straight to location(). A needed rationale shows the
     * dialog. Otherwise the system prompt opens, and its answer returns through
     * onRequestPermissionsResult.
     */
    static void locationWithCheck(LeaderActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
            target.location();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
            target.showRationaleForLocation(new LocationPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
        }
    }

    static void onRequestPermissionsResult(LeaderActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // Apps targeting below SDK 23 can receive grant results that do not match the real
                // state, so the actual permission is checked and a missing one is treated as a
                // denial.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
                    target.showLocationDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.location();
                } else {
                    // Denied with no rationale to show is read as "never ask again" and leads to
                    // the settings dialog. Denied with a rationale still available routes on as a
                    // plain denial.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
                        target.onLocationNeverAskAgain();
                    } else {
                        target.showLocationDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Holds the activity weakly, so an open rationale dialog does not keep a destroyed activity
     * alive. If the activity is gone, proceed() and cancel() do nothing.
     */
    private static final class LocationPermissionRequest implements PermissionRequest {
        private final WeakReference<LeaderActivity> weakTarget;

        private LocationPermissionRequest(LeaderActivity target) {
            this.weakTarget = new WeakReference(target);
        }

        public void proceed() {
            LeaderActivity target = this.weakTarget.get();
            if(target != null) {
                ActivityCompat.requestPermissions(target, LeaderActivityPermissionsDispatcher.PERMISSION_LOCATION, REQUEST_LOCATION);
            }

        }

        public void cancel() {
            LeaderActivity target = this.weakTarget.get();
            if(target != null) {
                target.showLocationDenied();
            }

        }
    }
}
