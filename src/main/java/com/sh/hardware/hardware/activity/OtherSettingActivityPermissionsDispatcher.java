/*
 * Decides how OtherSettingActivity reaches showContactService. It calls the method at once when
 * CALL_PHONE is held, shows the activity's rationale dialog first when Android asks for one, or
 * otherwise requests the permission with code 2. The activity forwards the system's answer to
 * onRequestPermissionsResult, which routes it to showContactService, showCallPhoneDenied or
 * onCallPhoneNeverAskAgain.
 */
package com.sh.hardware.hardware.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class OtherSettingActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWCONTACTSERVICE = 2;

  private static final String[] PERMISSION_SHOWCONTACTSERVICE = new String[] {"android.permission.CALL_PHONE"};

  private OtherSettingActivityPermissionsDispatcher() {
  }

  static void showContactServiceWithCheck(OtherSettingActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCONTACTSERVICE)) {
      target.showContactService();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCONTACTSERVICE)) {
        target.showRationaleForCallPhone(new ShowContactServicePermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWCONTACTSERVICE, REQUEST_SHOWCONTACTSERVICE);
      }
    }
  }

  static void onRequestPermissionsResult(OtherSettingActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWCONTACTSERVICE:
        // With a target SDK below 23, a missing permission is reported as denied at once, whatever
        // grantResults says.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWCONTACTSERVICE)) {
            target.showCallPhoneDenied();
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showContactService();
        } else {
          // After a denial, if Android no longer asks for a rationale, the denial is treated as
          // never ask again; otherwise it is a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWCONTACTSERVICE)) {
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

  /**
   * Handed to the rationale dialog. It holds the activity weakly so that a pending dialog callback
   * does not keep a destroyed activity alive, and proceed or cancel does nothing once the activity
   * has been collected.
   */
  private static final class ShowContactServicePermissionRequest implements PermissionRequest {
    private final WeakReference<OtherSettingActivity> weakTarget;

    private ShowContactServicePermissionRequest(OtherSettingActivity target) {
      this.weakTarget = new WeakReference<OtherSettingActivity>(target);
    }

    @Override
    public void proceed() {
      OtherSettingActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWCONTACTSERVICE, REQUEST_SHOWCONTACTSERVICE);
    }

    @Override
    public void cancel() {
      OtherSettingActivity target = weakTarget.get();
      if (target == null) return;
      target.showCallPhoneDenied();
    }
  }
}
