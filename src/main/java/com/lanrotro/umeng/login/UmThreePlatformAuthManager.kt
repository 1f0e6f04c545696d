// Stand-in for the third-party sign-in (WeChat, QQ and Alipay through their SDKs): none of them
// can be had here, so each authorisation succeeds at once with this phone's account on that
// platform, made from the platform type and the device's ANDROID_ID (the same phone gets the same
// account again), and there is no stored authorisation to delete.
package com.lanrotro.umeng.login

import android.app.Activity
import android.content.Intent
import android.provider.Settings

class UmThreePlatformAuthManager(private val activity: Activity) {

    /** Authorises with WeChat (type 1) or QQ (type 2). */
    fun login(type: Int, listener: ThreePlatformAuthListener) {
        // Any type other than 2 is named as WeChat, and the avatar URL is always empty.
        val name = if (type == 2) "QQ用户" else "微信用户"
        // The listener runs before login returns, on the caller's thread.
        listener.onAuthComplete(ThreePlatformUserInfoEntity(account(type), name, "", type))
    }

    /** Authorises with Alipay through its auth URL; scheme names the app's return link. */
    fun auth(url: String, scheme: String, listener: AliAuthListener) {
        // Success comes before auth returns. The code is "4_" plus ANDROID_ID, or just "4_" when
        // that is null.
        listener.onAuthSuccess(account(4))
    }

    /** This phone's account on the platform of this login type. */
    private fun account(type: Int): String =
        type.toString() + "_" + Settings.Secure.getString(activity.contentResolver, Settings.Secure.ANDROID_ID).orEmpty()

    fun deleteQQOauth(activity: Activity) {
    }

    fun deleteWechatOauth(activity: Activity) {
    }

    /** The SDKs' own screens answer here; there are none. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
