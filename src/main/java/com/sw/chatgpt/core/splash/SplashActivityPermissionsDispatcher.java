// Written as PermissionsDispatcher's annotation processor generates it for SplashActivity's
// @RuntimePermissions methods (the processor does not run in this Maven build).
package com.sw.chatgpt.core.splash;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Holds the five permissions SplashActivity needs before initWithPermission, and routes the
 * system's answer back to the activity. Start with initWithPermissionWithPermissionCheck, and
 * forward the activity's onRequestPermissionsResult to the method below.
 */
final class SplashActivityPermissionsDispatcher {
  /**
   * Request code 0 marks answers to this request. Answers with any other code fall to the default
   * case and are ignored.
   */
  private static final int REQUEST_INITWITHPERMISSION = 0;

  private static final String[] PERMISSION_INITWITHPERMISSION = new String[] {"android.permission.READ_PHONE_STATE","android.permission.ACCESS_COARSE_LOCATION","android.permission.ACCESS_FINE_LOCATION","android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

  private SplashActivityPermissionsDispatcher() {
  }

  static void initWithPermissionWithPermissionCheck(@NonNull SplashActivity target) {
    // When all of them are already granted, init runs at once and no prompt is shown.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_INITWITHPERMISSION)) {
      target.initWithPermission();
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_INITWITHPERMISSION, REQUEST_INITWITHPERMISSION);
    }
  }

  static void onRequestPermissionsResult(@NonNull SplashActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INITWITHPERMISSION:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.initWithPermission();
      } else {
        // A denial for which no rationale is to be shown is reported as never-ask-again. Otherwise
        // it is reported as a plain denial.
        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_INITWITHPERMISSION)) {
          target.onPermissionNeverAskAgain();
        } else {
          target.onPermissionDenied();
        }
      }
      break;
      default:
      break;
    }
  }
}
