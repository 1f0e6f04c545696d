package com.sw.chatgpt.core.login

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformAuthListener
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity

/**
 * Logs in with the WeChat user an authorisation gave; the login screen observes the result.
 */
open class WechatLoginListener(private val activity: LoginActivity) : ThreePlatformAuthListener {

    override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) {
        // A null entity ends silently, with no toast and no login.
        if (entity != null) {
            // The third argument is always empty here, and QqLoginListener inherits this same
            // call.
            activity.viewModel.login(activity, entity, "")
        }
    }

    override fun onAuthError() {
        ToastUtil.showAtCenter("授权失败，请稍后再试")
    }

    override fun onAuthCancel() {
        ToastUtil.showAtCenter("授权取消，请重试")
    }
}
