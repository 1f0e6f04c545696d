package com.lanrotro.update_app.sp

import com.sw.basiclib.utils.SPUtils

/**
 * Records that the storage permission (which the app update needs to save its package) was asked
 * for, so the update does not ask again.
 */
object SpUpdatePermission {
    private const val SHOW_PERMISSION_STORAGE = "show_permission_storage"

    @JvmStatic
    fun saveShowPermissionStorage() {
        // This stores true and nothing here clears it, so the request counts as made for good.
        SPUtils.put(SHOW_PERMISSION_STORAGE, true)
    }
}
