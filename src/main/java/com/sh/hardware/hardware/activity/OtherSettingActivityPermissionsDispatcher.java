package com.sh.hardware.hardware.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Request code 2 is the only code onRequestPermissionsResult acts on. Any other requestPermissions
 * call from OtherSettingActivity must use a different code, or its result would be read as a
 * CALL_PHONE answer.
 */
final class OtherSettingActivityPermissionsDispatcher {
  private static final int REQUEST_LOCATION = 2;

  private static final String[] PERMISSION_LOCATION = new String[] {"android.permission.CALL_PHONE"};

  private OtherSettingActivityPermissionsDispatcher() {
  }

  static void locationWithCheck(OtherSettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
      target.location();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_LOCATION)) {
        target.showRationaleForRecord(new LocationPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(OtherSettingActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_LOCATION:
        // When the target SDK is below 23, grantResults is not relied on, and the permission
        // actually held decides the outcome.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_LOCATION)) {
            target.showRecordDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.location();
        } else {
          // A denial with no rationale to show means "never ask again" was chosen. The settings
          // dialog is shown instead of the plain denial.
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
   * The weak reference keeps a pending rationale dialog from keeping a finished activity alive.
   * Once the activity is gone, proceed and cancel do nothing.
   */
  private static final class LocationPermissionRequest implements PermissionRequest {
    private final WeakReference<OtherSettingActivity> weakTarget;

    private LocationPermissionRequest(OtherSettingActivity target) {
      this.weakTarget = new WeakReference<OtherSettingActivity>(target);
    }

    @Override
    public void proceed() {
      OtherSettingActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_LOCATION, REQUEST_LOCATION);
    }

    @Override
    public void cancel() {
      OtherSettingActivity target = weakTarget.get();
      if (target == null) return;
      target.showRecordDenied();
    }
  }
}
