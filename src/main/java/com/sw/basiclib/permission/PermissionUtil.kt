package com.sw.basiclib.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.lanrotro.toast.ToastUtil

/**
 * Checks one runtime permission. When it is missing, the reason is shown and the permission is
 * requested; the caller goes on only when true comes back, so the user taps again once granted.
 */
class PermissionUtil {

    fun checkPermission(activity: Activity, permission: String, reason: String): Boolean {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        // The reason is shown on every missing check, including after the user has refused.
        ToastUtil.show(reason)
        // The answer comes later to the activity's onRequestPermissionsResult under REQUEST_CODE;
        // this method returns false at once.
        ActivityCompat.requestPermissions(activity, arrayOf(permission), REQUEST_CODE)
        return false
    }

    companion object {
        const val REQUEST_CODE = 1024
    }
}
