/*
 * Runs the sign-in calls against UserCenterService and posts each outcome to its LiveData, showing
 * the server's message in a centred toast on failure. A successful login is first stored in SpUser
 * through saveLogin and only then reported as true. The captcha, Alipay lookup and migration calls
 * post true or false, or the body or null. loginMap and saveLogin are static, so code outside this
 * view model can build and store a login the same way.
 */
package com.sw.chatgpt.core.user

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.http.RetrofitUtils

/**
 * Sign-in: login by a sign-in way's user (with the captcha for a phone), the captcha itself, the
 * Alipay user behind an auth code, and moving an old account to points.
 */
class UserCenterViewModel : BaseViewModel() {

    private val service get() = RetrofitUtils.getService(UserCenterService::class.java)

    /** true once a login succeeded and was stored, false when it was refused. */
    val isLogin = MutableLiveData<Boolean>()
    val sendCaptchaResult = MutableLiveData<Boolean>()
    val getAlipayInfoResult = MutableLiveData<AliLoginInfoBean?>()
    val chatmigrateToPointResult = MutableLiveData<Boolean>()

    fun login(activity: Activity, entity: ThreePlatformUserInfoEntity, captcha: String) {
        launchOnlyResultBody({
            // The captcha is added to the shared login fields on every call, whatever the entity's
            // type.
            service.login(loginMap(entity).apply { put("captcha", captcha) })
        }, {
            // Stored before isLogin turns true, so observers of isLogin find the user and token
            // already in SpUser.
            saveLogin(it, entity.type)
            isLogin.value = true
        }, {
            ToastUtil.showAtCenter(it.errMsg)
            isLogin.value = false
        })
    }

    fun sendCaptcha(phone: String) {
        launchNoResultBody({
            service.sendCaptcha(SpUser.getToken(), hashMapOf("phone" to phone))
        }, {
            sendCaptchaResult.value = true
        }, {
            ToastUtil.showAtCenter(it.errMsg)
            sendCaptchaResult.value = false
        })
    }

    fun getAlipayInfo(authCode: String) {
        launchOnlyResultBody({
            service.getAlipayInfo(SpUser.getToken(), hashMapOf("authCode" to authCode))
        }, {
            // The whole bean is posted; picking the user out of alipayUserInfo is left to the
            // observer.
            getAlipayInfoResult.value = it
        }, {
            ToastUtil.showAtCenter(it.errMsg)
            getAlipayInfoResult.value = null
        })
    }

    fun chatmigrateToPoint() {
        launchNoResultBody({
            service.check_migrateToPoint(SpUser.getToken())
        }, {
            chatmigrateToPointResult.value = true
        }, {
            ToastUtil.showAtCenter(it.errMsg)
            chatmigrateToPointResult.value = false
        })
    }

    companion object {
        /** The login request's fields for a sign-in way's user. */
        @JvmStatic
        fun loginMap(entity: ThreePlatformUserInfoEntity): HashMap<String, Any> = hashMapOf(
            "wxId" to entity.uid,
            "name" to entity.name,
            "imgUrl" to entity.iconUrl,
            "type" to entity.type,
            "channel" to ChannelHelper.getChannel()
        )

        /** Stores a login: the user first (the per-user keys end in its id), then the rest. */
        @JvmStatic
        fun saveLogin(bean: LoginBean, loginType: Int) {
            // userId is turned into a String for UserInfoEntity; the entity's other fields come
            // straight from the bean.
            SpUser.saveUserInfo(UserInfoEntity(bean.userId.toString(), bean.wxId, bean.name, bean.imgUrl, bean.type))
            SpUser.setToken(bean.token)
            SpUser.setPhoneToken(bean.phoneToken)
            // The last-login way is the caller's loginType, the type of the sign-in entity, not
            // bean.type.
            SpUser.setLastLogin(loginType)
            SpUser.setUserType(bean.userType)
            SpUser.setUserPoint(bean.userPoint)
            SpUser.setStatus(bean.status)
            SpUser.setWordCount(bean.wordCount)
            SpUser.setOutDate(bean.outDate)
            SpUser.setCountLimit(bean.countLimit)
            SpUser.setToolLimit(bean.toolLimit)
            SpUser.setAiLimit(bean.aiLimit)
            SpUser.setAssistLimit(bean.assistLimit)
            SpUser.setDrawLimit(bean.drawLimit)
            SpUser.setCallLimit(bean.callLimit)
            // The reply's violation fields are stored under SpUser's alert names.
            SpUser.setAlertCount(bean.violationCount)
            SpUser.setAlertStartTime(bean.violationStartTime)
            SpUser.setAlertEndTime(bean.violationEndTime)
            SpUser.setAlertStatus(bean.silence)
        }
    }
}
