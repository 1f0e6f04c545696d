/*
 * Runs the sign-in screen: third-party login, an SMS code login panel and, in some builds, a
 * separate account login screen. Clicks check the agreement box and the phone and code fields,
 * then hand off to UserCenterViewModel or UmThreePlatformAuthManager. Results come back as
 * LiveData observed in initResponseListener. A successful login closes the screen, first opening
 * MainActivity when launched from the splash. For user type 2 it instead shows a VersionNewDialog
 * chain whose confirm starts a migration call that opens MainActivity. The countdown timer is a
 * lateinit field, so initData must run before initListener or the captcha observer touch it.
 */
package com.sw.chatgpt.core.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.AppStoreHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.user.UserCenterViewModel
import com.sw.chatgpt.databinding.ActivityLoginBinding
import com.sw.chatgpt.dialog.VersionNewDialog
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.Base64Util
import com.sw.chatgpt.util.MobileUtils

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

class LoginActivity : BaseMvvmActivity<ActivityLoginBinding, UserCenterViewModel>() {

    /**
     * Read from KEY_FROM_SPLASH in initIntentData; when true, a finished non-type-2 login also
     * opens MainActivity instead of only closing.
     */
    var fromSplash = false
    /**
     * Taken from LOGIN_TYPE; only the value 1 has an effect, a toast in initView asking the user
     * to log in before using AI features. Missing extras give 0.
     */
    private var fromType = 0


    companion object {
        const val KEY_FROM_SPLASH = "KEY_FROM_SPLASH"

        private const val LOGIN_TYPE = "LOGIN_TYPE"

        @JvmStatic
        fun start(context: Activity, type: Int) {
            context.startActivity(Intent(context, LoginActivity::class.java).putExtra(LOGIN_TYPE, type))
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_login
    }

    override fun initIntentData() {
        fromSplash = intent.getBooleanExtra(KEY_FROM_SPLASH, false)

        fromType = intent.getIntExtra(LOGIN_TYPE, 0)
    }

    override fun initData() {
        // 60 seconds in total with a tick each second; the listener is attached later in
        // initListener and started only when sendCaptchaResult reports success.
        timer = CountDownTimerSupport(60000, 1000)
    }

    override fun initToolBar() {
        // Back on the toolbar mirrors onBackPressed: from the phone panel it restores the
        // login-way and other-way panels and the title instead of closing.
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (binding.clPhoneLogin.visibility == View.VISIBLE) {
                    binding.clLoginWay.visibility = View.VISIBLE
                    binding.clPhoneLogin.visibility = View.GONE
                    binding.clOtherLoginWay.visibility = View.VISIBLE
                    binding.toolbar.toolbarTitle.text = "登录方式"
                } else {
                    finish()
                }
            }
        })
    }

    override fun initResume() {

    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = "登录方式"

        initLastLogin()
        // The logo comes from ConfigManager, so one layout serves whichever resource the config
        // supplies.
        var resId =  ConfigManager.getInstance().LOGO_RES_ID
        findViewById<ImageView>(R.id.iv_app_logo).setImageResource(resId)

        if (fromType == 1) {
            ToastUtil.show("请先登录，再使用相应的AI功能")
        }
        // The account login entry is shown only when ads are off and AppStoreHelper reports an
        // app-store build; its request code 33 is matched in onActivityResult.
        if (!AdConfig.OPEN_AD && AppStoreHelper.isAppStore()) {

            binding.toolbar.tvRight.visibility = View.VISIBLE
            binding.toolbar.tvRight.text = "账号登录"
            binding.toolbar.tvRight.setOnClickListener(object: OnFastClickListener() {
                override fun onViewClick(view: View) {
                    startActivityForResult(Intent(this@LoginActivity, AccountLoginActivity::class.java), 33)
                }
            })
        }

        //没配置微信相关配置的话不显示微信登录
        if (TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_APP_ID)) {
            binding.rlWxLogin.visibility = View.GONE
            binding.ivWxLastLogin.visibility = View.GONE
        }
    }

    private fun initLastLogin() {
        // Each known value shows at most one last-used badge: 1 WeChat, 2 QQ, 4 Alipay, 5 phone,
        // while 0 and 3 hide all four. Any other value leaves the layout's visibility unchanged.
        // Phone login saves type 5 and Alipay type 4 in the entities built below.
        val loginType = SpUser.getLastLogin()
        if (loginType == 0 ) {
            binding.ivAliLastLogin.visibility = View.GONE
            binding.ivWxLastLogin.visibility = View.GONE
            binding.ivPhoneLastLogin.visibility = View.GONE
            binding.ivQqLastLogin.visibility = View.GONE
        } else if (loginType == 1) {
            binding.ivAliLastLogin.visibility = View.GONE
            binding.ivWxLastLogin.visibility = View.VISIBLE
            binding.ivPhoneLastLogin.visibility = View.GONE
            binding.ivQqLastLogin.visibility = View.GONE
        } else if (loginType == 2) {
            binding.ivAliLastLogin.visibility = View.GONE
            binding.ivWxLastLogin.visibility = View.GONE
            binding.ivPhoneLastLogin.visibility = View.GONE
            binding.ivQqLastLogin.visibility = View.VISIBLE
        } else if (loginType == 3) {
            binding.ivAliLastLogin.visibility = View.GONE
            binding.ivWxLastLogin.visibility = View.GONE
            binding.ivPhoneLastLogin.visibility = View.GONE
            binding.ivQqLastLogin.visibility = View.GONE
        } else if (loginType == 4) {
            binding.ivAliLastLogin.visibility = View.VISIBLE
            binding.ivWxLastLogin.visibility = View.GONE
            binding.ivPhoneLastLogin.visibility = View.GONE
            binding.ivQqLastLogin.visibility = View.GONE
        } else if (loginType == 5) {
            binding.ivAliLastLogin.visibility = View.GONE
            binding.ivWxLastLogin.visibility = View.GONE
            binding.ivPhoneLastLogin.visibility = View.VISIBLE
            binding.ivQqLastLogin.visibility = View.GONE
        }

    }

    override fun initListener() {

        binding.rlWxLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // WeChat and QQ check the box inline with the same toast that checkRule shows;
                // both create a fresh auth manager per click and pass platform 1 or 2.
                if (binding.cbInfoAgree.isChecked) {
                    val umThreePlatformAuthManager = UmThreePlatformAuthManager(this@LoginActivity)
                    umThreePlatformAuthManager.login(1, WechatLoginListener(this@LoginActivity))
                } else {
                    ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
                }
            }
        })

        binding.tvQqLogin.setOnClickListener(object: OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (binding.cbInfoAgree.isChecked) {
                    val umThreePlatformAuthManager = UmThreePlatformAuthManager(this@LoginActivity)
                    umThreePlatformAuthManager.login(2, QqLoginListener(this@LoginActivity))
                } else {
                    ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
                }
            }
        })

        binding.tvPhoneLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Only swaps panels; no check happens until send-code or confirm is pressed.
                binding.clOtherLoginWay.visibility = View.GONE
                binding.clLoginWay.visibility = View.GONE
                binding.clPhoneLogin.visibility = View.VISIBLE
            }
        })

        binding.tvAliLogin.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The state in the auth URL is the Base64 of the app name from AppInfoUtils; the
                // result goes to AliLoginListener and later reaches getAlipayInfoResult.
                if (checkRule()) {
                    binding.clOtherLoginWay.visibility = View.GONE
                    UmThreePlatformAuthManager(this@LoginActivity).auth("https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=YOUR_ALIPAY_APP_ID&scope=auth_user&state=" + Base64Util.encodeBase64(AppInfoUtils.getAppName(this@LoginActivity)), "ali_auth", AliLoginListener(this@LoginActivity))
                }
            }

        })

        binding.tvUserRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                H5Activity.start(this@LoginActivity, "http://www.legal-docs.example/static/html/ai_mzsm.html")
            }
        })

        binding.tvPrivacyRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                H5Activity.start(this@LoginActivity, ConfigManager.getInstance().PRIVACY_POLICY_URL)
            }
        })

        binding.tvSendCode.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Without a valid phone nothing is sent; the countdown starts only from the
                // ViewModel's success result, not here.
                if (checkPhone())
                viewModel.sendCaptcha(binding.etPhoneNum.text.toString())
            }
        })

        binding.tvPhoneLoginConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Checks run left to right and stop at the first failure, so the user sees one
                // toast at a time. The nickname is characters 7 to 10 of the phone, so 13812345678
                // gives 5678. The phone number is also the user id, and the login type is 5.
                if (checkPhone() && checkCode() && checkRule()) {
                    viewModel.login(this@LoginActivity,
                            ThreePlatformUserInfoEntity(binding.etPhoneNum.text.toString(), binding.etPhoneNum.text.toString().substring(7, 11), ConfigManager.getInstance().DEFAULT_HEAD, 5)
                            , binding.etPhoneCode.text.toString())
                }
            }
        })

        timer.setOnCountDownTimerListener(object: OnCountDownTimerListener {
            override fun onCancel() {

            }

            // Resets the button so a new code can be requested after the 60 seconds end.
            override fun onFinish() {
                binding.tvSendCode.isEnabled = true
                binding.tvSendCode.text = "获取验证码"
            }

            override fun onTick(millisUntilFinished: Long) {
                binding.tvSendCode.isEnabled = false
                // Integer division drops the fraction: 59500 ms left shows 59, so the label counts
                // down from 59 and never shows 0.
                binding.tvSendCode.text = "倒计时" + millisUntilFinished / 1000 + "S"
            }

        })
    }

    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.isLogin.observe(this) {
            if (it) {
                // Type-2 users are not sent on: the first dialog's cancel opens a second dialog,
                // and only a confirm in either one calls chatmigrateToPoint. The screen stays open
                // until chatmigrateToPointResult succeeds.
                if (SpUser.getUserType() == 2) {
                    DialogHelper.show( this, VersionNewDialog(true).setListener(object : OppositeListener {
                        override fun onConfirm() {
                            viewModel.chatmigrateToPoint()
                        }

                        override fun onCancel() {
                            DialogHelper.show( this@LoginActivity, VersionNewDialog(false).setListener(object : OppositeListener {
                                override fun onConfirm() {
                                    viewModel.chatmigrateToPoint()
                                }

                                override fun onCancel() {

                                }
                            }))
                        }
                    }))
                    return@observe
                } else {
                    // Both QQ and WeChat auth are cleared on every login, whichever platform was
                    // used.
                    UmThreePlatformAuthManager(this).deleteQQOauth(this)
                    UmThreePlatformAuthManager(this).deleteWechatOauth(this)

                    if (fromSplash) {
                        startActivity(MainActivity::class.java)
                    }
                    finish()
                }
            }

        }

        viewModel.getAlipayInfoResult.observe(this) {
            it.run {
                // Builds a type-4 entity from the Alipay user id, nickname and avatar with an
                // empty code; a null alipayUserInfo skips login silently.
                if (it?.alipayUserInfo != null) {
                    viewModel.login(this@LoginActivity,
                       ThreePlatformUserInfoEntity(it.alipayUserInfo!!.userId!!, it.alipayUserInfo!!.nickName!!, it.alipayUserInfo!!.avatar!!, 4)
                        , "")
                }

            }
        }

        // The 60-second countdown starts only on a true result, so a failed send leaves the button
        // enabled.
        viewModel.sendCaptchaResult.observe(this) {
            if (it) {
                timer.start()
            }
        }

        // Unlike the plain login path, migration success always opens MainActivity, whatever
        // fromSplash holds.
        viewModel.chatmigrateToPointResult.observe(this) {
            if (it) {
                UmThreePlatformAuthManager(this).deleteQQOauth(this)
                UmThreePlatformAuthManager(this).deleteWechatOauth(this)
                startActivity(MainActivity::class.java)
                finish()
            }
        }
    }

    /**
     * Needs exactly 6 characters; an empty field gets its own message before the length check.
     */
    private fun checkCode():Boolean {
        if (binding.etPhoneCode.text.toString().isEmpty()) {
            ToastUtil.showAtCenter("请输入验证码")
            return false
        } else if (binding.etPhoneCode.text.toString().length != 6) {
            ToastUtil.showAtCenter("请输入正确的验证码")
            return false
        }
        return true
    }

    /**
     * Empty input is reported separately; all other formats are judged by MobileUtils.isMobile.
     */
    private fun checkPhone():Boolean {
        if (binding.etPhoneNum.text.toString().isEmpty()) {
            ToastUtil.showAtCenter("请输入手机号")
            return false
        } else if (!MobileUtils.isMobile(binding.etPhoneNum.text.toString())) {
            ToastUtil.showAtCenter("请输入正确的手机号")
            return false
        }
        return true
    }

    /**
     * Shared by the Alipay button and phone confirm; shows the agreement toast and returns false
     * when unchecked.
     */
    private fun checkRule(): Boolean {
        if (!binding.cbInfoAgree.isChecked) {
            ToastUtil.show("请先阅读并同意《用户协议》和《隐私政策》")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Every result is passed to the auth manager first, whatever the request code, so its own
        // flows can pick up their results here.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)

        // Both codes must be 33, so the account screen has to set result 33 for this branch to
        // run. The type-2 dialog chain matches the one in the isLogin observer.
        if (requestCode == 33 && resultCode == 33) {
            if (SpUser.getUserType() == 2) {
                DialogHelper.show( this, VersionNewDialog(true).setListener(object : OppositeListener {
                    override fun onConfirm() {
                        viewModel.chatmigrateToPoint()
                    }

                    override fun onCancel() {
                        DialogHelper.show( this@LoginActivity, VersionNewDialog(false).setListener(object : OppositeListener {
                            override fun onConfirm() {
                                viewModel.chatmigrateToPoint()
                            }

                            override fun onCancel() {

                            }
                        }))
                    }
                }))

            } else {
                // Unlike the isLogin path, this never opens MainActivity, even when fromSplash is
                // true.
                finish()
            }
        }
    }

    override fun onBackPressed() {
        // Back first leaves the phone panel; a second back closes the screen.
        if (binding.clPhoneLogin.visibility == View.VISIBLE) {
            binding.clLoginWay.visibility = View.VISIBLE
            binding.clPhoneLogin.visibility = View.GONE
            binding.clOtherLoginWay.visibility = View.VISIBLE
            binding.toolbar.toolbarTitle.text = "登录方式"
        } else {
            finish()
        }

    }

    /**
     * Initialised in initData; reading it before then throws, because it is lateinit.
     */
    lateinit var timer: CountDownTimerSupport

    // The code countdown ends with the screen, so it updates no views after.
    override fun onDestroy() {
        timer.reset()
        super.onDestroy()
    }

}
