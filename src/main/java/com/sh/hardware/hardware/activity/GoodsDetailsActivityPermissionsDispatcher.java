package com.sh.hardware.hardware.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes the CALL_PHONE request for GoodsDetailsActivity to its annotated methods. The array is
 * shared by every check and request.
 */
final class GoodsDetailsActivityPermissionsDispatcher {
    private static final String[] PERMISSION_LOCATION = new String[]{"android.permission.CALL_PHONE"};
    private static final int REQUEST_LOCATION = 0;

    private GoodsDetailsActivityPermissionsDispatcher() {
    }

    static void locationWithCheck(GoodsDetailsActivity target) {
        // Already granted calls at once. If a rationale should be shown, the dialog goes first;
        // otherwise the system prompt opens with code 0.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
            target.location();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
                target.showRationaleForRecord(new GoodsDetailsActivityPermissionsDispatcher.LocationPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(GoodsDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_LOCATION:
                // Below target SDK 23, grantResults may not reflect the real state, so the
                // permission itself is checked.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
                    target.showRecordDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.location();
                } else {
                    // Denied with no rationale means the user chose never ask again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
                        target.onRecordNeverAskAgain();
                    } else {
                        target.showRecordDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * A weak reference lets a pending dialog outlive a destroyed activity without holding it. A
     * cleared target makes both calls do nothing.
     */
    private static final class LocationPermissionRequest implements PermissionRequest {
        private final WeakReference<GoodsDetailsActivity> weakTarget;

        private LocationPermissionRequest(GoodsDetailsActivity target) {
            this.weakTarget = new WeakReference<GoodsDetailsActivity>(target);
        }

        @Override
        public void proceed() {
            GoodsDetailsActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
        }

        @Override
        public void cancel() {
            GoodsDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.showRecordDenied();
        }
    }
}
