// Stand-in for the third-party sign-in (WeChat, QQ and Alipay through their SDKs): none of them
// can be had here, so every authorisation reports an error and there is no stored authorisation
// to delete.
package com.lanrotro.umeng.login

import android.app.Activity
import android.content.Intent

class UmThreePlatformAuthManager(private val activity: Activity) {

    /** Authorises with WeChat (type 1) or QQ (type 2). */
    fun login(type: Int, listener: ThreePlatformAuthListener) {
        listener.onAuthError()
    }

    /** Authorises with Alipay through its auth URL; scheme names the app's return link. */
    fun auth(url: String, scheme: String, listener: AliAuthListener) {
        listener.onAuthError()
    }

    fun deleteQQOauth(activity: Activity) {
    }

    fun deleteWechatOauth(activity: Activity) {
    }

    /** The SDKs' own screens answer here; there are none. */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }
}
