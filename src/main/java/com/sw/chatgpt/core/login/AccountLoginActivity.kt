package com.sw.chatgpt.core.login

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.user.UserCenterViewModel
import com.sw.chatgpt.databinding.ActivityAccountLoginBinding

/**
 * The account login that app-store builds offer from the login screen, in its plainest form: an
 * empty screen that logs nobody in.
 */
class AccountLoginActivity : BaseMvvmActivity<ActivityAccountLoginBinding, UserCenterViewModel>() {

    /**
     * The view model type is UserCenterViewModel, but no hook calls it, so only the layout is
     * shown.
     */
    override fun getLayout(): Int = R.layout.activity_account_login

    override fun initIntentData() {
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun initResume() {
    }
}
