package com.sw.chatgpt.core.login

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.AliAuthListener

/**
 * Turns an Alipay auth code into the Alipay user (the login screen then logs in with it).
 */
class AliLoginListener(private val activity: LoginActivity) : AliAuthListener {

    override fun onAuthSuccess(authCode: String) {
        // Reaches the view model through the activity, so this listener must not outlive that
        // screen.
        activity.viewModel.getAlipayInfo(authCode)
    }

    override fun onAuthError() {
        ToastUtil.showAtCenter("授权失败，请稍后再试")
    }
}
