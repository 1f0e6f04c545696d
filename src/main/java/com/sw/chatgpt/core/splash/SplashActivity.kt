/*
 * Runs the app's launch sequence: a disclaimer on first run, an optional runtime-permission
 * request, then startup requests and login before moving to the main screen. initView either shows
 * the disclaimer or goes to preInit/init. init asks the view model for the ad config and other
 * startup data. The ad-config observer calls toMain, which logs in, and the login observer opens
 * Main, Guide or Login. The fistRequestPermission flag decides whether the shared permission
 * callbacks go to init or to toMain, so the permission request can run before init or after the ad
 * config arrives.
 */
package com.sw.chatgpt.core.splash

import android.Manifest
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer

import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.update_app.sp.SpUpdatePermission
import com.sw.basiclib.advertisement.cache.SpRetained
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.analysis.check_relation.CheckRelationHelper
import com.sw.basiclib.analysis.csj_active.CsjActivationAnalysisReportHelper
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.SpPermission
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.utils.AppStoreHelper
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.config.APP
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.splash.dialog.CancelDisclaimerTipDialog
import com.sw.chatgpt.core.splash.dialog.DisclaimerDialog
import com.sw.chatgpt.databinding.ActivitySplashBinding
import com.sw.chatgpt.dialog.VersionNewDialog
import com.sw.chatgpt.http.HttpConfig
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.DeviceUtils
import com.lanrotro.umeng.login.UmThreePlatformAuthManager

import permissions.dispatcher.NeedsPermission
import permissions.dispatcher.OnNeverAskAgain
import permissions.dispatcher.OnPermissionDenied
import permissions.dispatcher.RuntimePermissions

@RuntimePermissions
class SplashActivity : BaseMvvmActivity<ActivitySplashBinding, SplashViewModel>() {

    /**
     * Starts true, so permission callbacks run init. The ad-config observer sets it false before
     * asking again, so the callbacks then go to toMain and do not start init a second time.
     */
    private var fistRequestPermission = true

    override fun getLayout(): Int {
        return R.layout.activity_splash
    }

    override fun initIntentData() {

    }

    override fun initView() {
        // Until the disclaimer has been accepted once, nothing else starts. Acceptance is saved in
        // SpFirst, so later launches skip the dialog.
        if (!SpFirst.getIsKnow()) {
            showDisclaimerDialog()
        } else {
            if (isShowPermission()) {
                preInit()
            } else {
                init()
            }
        }


    }

    /**
     * The permission step shows only when SpPermission allows it, the build is not an app-store
     * build, and the channel is neither bytedance nor kuaishou. Those two channels are asked
     * later, in the ad-config observer.
     */
    private fun isShowPermission(): Boolean {
        return (SpPermission.isShowPermission() && !AppStoreHelper.isAppStore()
                && !TextUtils.equals("bytedance", ChannelHelper.getChannel())
                && !TextUtils.equals("kuaishou", ChannelHelper.getChannel()))
    }

    fun showDisclaimerDialog() {
        DialogHelper.show(this, DisclaimerDialog().setCanBack(false).setListener(object : OppositeListener {
            override fun onConfirm() {
                // The acceptance flag is saved before MyApplication.initSDK(), so the SDKs start
                // only after the user has agreed.
                SpFirst.saveIKnow(true)
                MyApplication.initSDK()
                if (isShowPermission()) {
                    preInit()
                } else {
                    init()
                }
            }

            override fun onCancel() {
                // Declining opens a second, non-cancellable tip. Confirming it shows the
                // disclaimer again and cancelling closes the app, so the flow cannot go on without
                // acceptance.
                DialogHelper.show(this@SplashActivity, CancelDisclaimerTipDialog().setCanBack(false).setListener(object : OppositeListener {
                    override fun onConfirm() {
                        showDisclaimerDialog()
                    }

                    override fun onCancel() {
                        finish()
                    }
                }))
            }
        }))
    }

    private fun preInit() {
        // The generated dispatcher asks for the permissions and then calls initWithPermission or
        // one of the denied callbacks. The show times are saved right away, whatever the user
        // answers.
        SplashActivityPermissionsDispatcher.initWithPermissionWithPermissionCheck(this)

        SpPermission.saveShowPermissionTime()
        SpUpdatePermission.saveShowPermissionStorage()
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun initWithPermission() {
        // Granted, denied and never-ask-again all continue the same way, so the outcome of the
        // request never blocks startup.
        if (fistRequestPermission) {
            init()
        } else {
            toMain()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to the generated dispatcher. Without this line none of the annotated
        // permission callbacks would run.
        SplashActivityPermissionsDispatcher.onRequestPermissionsResult(this@SplashActivity, requestCode, grantResults)
    }

    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionDenied() {
        if (fistRequestPermission) {
            init()
        } else {
            toMain()
        }
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    fun onPermissionNeverAskAgain() {
        if (fistRequestPermission) {
            init()
        } else {
            toMain()
        }
    }

    private fun init() {
        CsjActivationAnalysisReportHelper.reportActivation(this)

        // The register time is written only on the first launch where it is missing, so later
        // launches keep the first value.
        if (!SpRetained.isSaveRegisterTime()) {
            SpRetained.saveRegisterTime()
        }

        requestShowAd()
    }


    private fun requestShowAd() {
        // Only the showAd result is observed here. It drives the rest of the flow, and the other
        // three calls just load data.
        getViewModel().showAd(this)
        getViewModel().getAiSound()
        getViewModel().getWord(this)
        getViewModel().getType2Word(this)
    }

    override fun initListener() {

    }

    override fun initData() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        getViewModel().getShowAdResult().observe(this, Observer { bean: OpenAdBean? ->
            HttpConfig.setTIME_OUT(60)
            RetrofitUtils.updateRetrofit()
            HttpConfig.initHttp()

            if (bean == null || !AdConfig.OPEN_AD) {
                toMain()
            } else {
                // For bytedance or kuaishou channels the permission request is deferred to this
                // point. Setting the flag to false makes its callbacks call toMain instead of
                // init.
                if ((TextUtils.equals("bytedance", ChannelHelper.getChannel()) || TextUtils.equals("kuaishou", ChannelHelper.getChannel())) && SpPermission.isShowPermission()) {
                    fistRequestPermission = false
                    preInit()
                } else {
                    toMain()
                }
            }
        })

        getViewModel().isLogin().observe(this, Observer { b ->
            if (b) {
                // Users whose stored info type is not 3 and whose user type is 2 see
                // VersionNewDialog before they can go on. If they cancel, a second form of the
                // dialog is shown, and cancelling that as well leaves the splash open.
                if (SpUser.getUserInfo().type != 3 && SpUser.getUserType() == 2) {
                    DialogHelper.show(this@SplashActivity, VersionNewDialog(true).setListener(object : OppositeListener {
                        override fun onConfirm() {
                            getViewModel().chatmigrateToPoint()
                        }

                        override fun onCancel() {
                            DialogHelper.show(this@SplashActivity, VersionNewDialog(false).setListener(object : OppositeListener {
                                override fun onConfirm() {
                                    getViewModel().chatmigrateToPoint()
                                }

                                override fun onCancel() {
                                }
                            }))
                        }
                    }))
                } else {

                    // Guide opens only once. It is started after Main so that it sits on top, and
                    // closing it returns to Main.
                    if (!SpGuide.getGuide()) {
                        SpGuide.saveGuide(true)
                        startActivity(MainActivity::class.java)
                        startActivity(GuideActivity::class.java)
                    } else {
                        startActivity(MainActivity::class.java)
                    }
                    finish()
                }
            } else {
                ToastUtil.show("亲亲~请先登录哦~")
                // The KEY_FROM_SPLASH extra tells LoginActivity that the user came from this
                // screen.
                startActivity(Intent(this, LoginActivity::class.java)
                        .putExtra("KEY_FROM_SPLASH", true))
                finish()
            }
        })
        getViewModel().getChatmigrateToPointResult().observe(this, Observer { b ->
            if (b) {
                if (!SpGuide.getGuide()) {
                    SpGuide.saveGuide(true)
                    startActivity(MainActivity::class.java)
                    startActivity(GuideActivity::class.java)
                } else {
                    startActivity(MainActivity::class.java)
                }
                finish()
            }

        })
    }

    /**
     * 检查跳转
     */
    private fun toMain() {
        // Login waits until CheckRelationHelper calls back. A saved login reuses the stored user
        // info. Otherwise the device id, a generated uid and the default avatar are sent with type
        // 3.
        CheckRelationHelper.checkRelation(this@SplashActivity, ConfigManager.getInstance().AD_ID, ConfigManager.app == APP.AIBaiKeXiaoNengShou) { typeKuai ->
            AppStoreTfHelper.init(ConfigManager.getInstance().AD_ID)
            binding.flContainer.visibility = View.GONE
            if (SpUser.checkLogin()) {
                //登录
                getViewModel().login(this, ThreePlatformUserInfoEntity(SpUser.getUserInfo().wxId, SpUser.getUserInfo().name, SpUser.getUserInfo().imgUrl, SpUser.getUserInfo().type))
            } else {
                //登录
                getViewModel().login(this, ThreePlatformUserInfoEntity(DeviceUtils.getDeviceId(this), DeviceUtils.genUid(), ConfigManager.getInstance().DEFAULT_HEAD, 3))
            }
        }
    }

    override fun initResume() {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes activity results to the third-party auth manager so that platform login callbacks
        // can finish.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Super is not called, so the back key does nothing while the splash flow runs.
     */
    override fun onBackPressed() {

    }
}
