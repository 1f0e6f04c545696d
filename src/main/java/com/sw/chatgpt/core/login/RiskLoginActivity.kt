/*
 * Runs a third-party login gate. Tapping the login row starts platform authorization only when the
 * agreement checkbox is ticked, then hands the returned user info to UserCenterViewModel.login and
 * waits for the view model's isLogin LiveData. When that reports true, the stored QQ and Wechat
 * authorizations are cleared, EmulatorActivity is started and this screen finishes. The two rule
 * links open pages in H5Activity.
 */
package com.sw.chatgpt.core.login

import android.view.View
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformAuthListener
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.emulator.EmulatorActivity
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.user.UserCenterViewModel
import com.sw.chatgpt.databinding.ActivityRiskLoginBinding
import com.sw.chatgpt.listener.OnFastClickListener

/**
 * 描述：风险登录
 */
class RiskLoginActivity : BaseMvvmActivity<ActivityRiskLoginBinding, UserCenterViewModel>() {
    override fun getLayout(): Int = R.layout.activity_risk_login

    override fun initIntentData() {}
    override fun initView() {}

    /**
     * Each listener extends OnFastClickListener, so its work goes in onViewClick rather than a
     * plain click handler.
     */
    override fun initListener() {
        //添加微信登录监听
        binding.rlWxLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The checkbox is read at click time. When it is unticked, no authorization is
                // started and only a reminder toast is shown.
                if (binding.cbInfoAgree.isChecked) {
                    val umThreePlatformAuthManager = UmThreePlatformAuthManager(this@RiskLoginActivity)
                    // Platform code 1 is passed as is, and the outcome comes back through one of
                    // the three callbacks below.
                    umThreePlatformAuthManager.login(1, object : ThreePlatformAuthListener {
                        override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) {
                            // A successful authorization does not navigate by itself; navigation
                            // happens only once the view model posts true to isLogin.
                            viewModel.login(this@RiskLoginActivity, entity!!,"")
                        }

                        // Error and cancel only show a centred toast, which leaves the user on
                        // this screen to try again.
                        override fun onAuthError() {
                            ToastUtil.showAtCenter("授权失败，请稍后再试")
                        }

                        override fun onAuthCancel() {
                            ToastUtil.showAtCenter("授权取消，请重试")
                        }
                    })
                } else {
                    ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
                }
            }
        })
        binding.tvUserRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                H5Activity.start(
                    this@RiskLoginActivity,
                    "http://www.app-site.example/static/html/ai_mzsm.html"
                )
            }
        })
        binding.tvPrivacyRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The privacy page address is read from ConfigManager at click time rather than
                // fixed here.
                H5Activity.start(
                    this@RiskLoginActivity,
                    ConfigManager.getInstance().PRIVACY_POLICY_URL
                )
            }
        })
    }

    override fun initData() {
    }

    override fun initResume() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        // A false value is ignored, so an unsuccessful login leaves the screen open.
        viewModel.isLogin.observe(this) {
            if (it) {
                //清除三方授权
                UmThreePlatformAuthManager(this).deleteQQOauth(this)
                UmThreePlatformAuthManager(this).deleteWechatOauth(this)
                startActivity(EmulatorActivity::class.java)
                // finish removes this screen, so pressing Back from EmulatorActivity does not
                // return to the login prompt.
                finish()
            }
        }
    }
}
