/*
 * Handles the CALL_PHONE permission for GoodsDetailsActivity. callPhoneWithCheck calls at once if
 * the permission is granted, shows the rationale if one is due, or asks the system. The system's
 * answer comes back through the activity's onRequestPermissionsResult to
 * onRequestPermissionsResult here, matched by REQUEST_CALLPHONE, which leads to a call, a denial
 * message or the settings dialog.
 */
package com.sh.hardware.hardware.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GoodsDetailsActivityPermissionsDispatcher {
    private static final String[] PERMISSION_CALLPHONE = new String[]{"android.permission.CALL_PHONE"};
    /**
     * The request code the activity's permission results must carry for this class to act on them.
     */
    private static final int REQUEST_CALLPHONE = 0;

    private GoodsDetailsActivityPermissionsDispatcher() {
    }

    static void callPhoneWithCheck(GoodsDetailsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
            target.callPhone();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                target.showRationaleForCallPhone(new GoodsDetailsActivityPermissionsDispatcher.CallPhonePermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
            }
        }
    }

    static void onRequestPermissionsResult(GoodsDetailsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CALLPHONE:
                // Below target SDK 23 the grant results are not used; the permission is read again
                // instead.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_CALLPHONE)) {
                    target.showCallPhoneDenied();
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.callPhone();
                } else {
                    // A denial with no rationale left to offer means the user chose not to be
                    // asked again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_CALLPHONE)) {
                        target.onCallPhoneNeverAskAgain();
                    } else {
                        target.showCallPhoneDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class CallPhonePermissionRequest implements PermissionRequest {
        /**
         * A weak reference, so a rationale dialog left open does not keep a destroyed activity
         * alive; if the activity is gone, proceed and cancel do nothing.
         */
        private final WeakReference<GoodsDetailsActivity> weakTarget;

        private CallPhonePermissionRequest(GoodsDetailsActivity target) {
            this.weakTarget = new WeakReference<GoodsDetailsActivity>(target);
        }

        @Override
        public void proceed() {
            GoodsDetailsActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_CALLPHONE, REQUEST_CALLPHONE);
        }

        @Override
        public void cancel() {
            GoodsDetailsActivity target = weakTarget.get();
            if (target == null) return;
            target.showCallPhoneDenied();
        }
    }
}
