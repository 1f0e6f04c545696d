package com.sw.chatgpt.core.splash

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.lanrotro.toast.ToastUtil
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.OpenAdBean
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.text_video.TextVideoService
import com.sw.chatgpt.core.user.UserCenterService
import com.sw.chatgpt.core.user.UserCenterViewModel
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.chatgpt.util.sound.SoundBean

/**
 * The splash's calls: the open-ad config, the AI voices, the sensitive words, the login (guest or
 * stored) and moving an old account to points.
 */
class SplashViewModel : BaseViewModel() {

    /**
     * The service is fetched from RetrofitUtils at each use.
     */
    private val service get() = RetrofitUtils.getService(SplashService::class.java)

    private val showAdResult = MutableLiveData<OpenAdBean?>()
    private val loginResult = MutableLiveData<Boolean>()
    private val chatmigrateToPointResult = MutableLiveData<Boolean>()
    private val aiSoundResult = MutableLiveData<SoundBean?>()

    /** The open-ad config, or null when it could not be had. */
    fun getShowAdResult(): LiveData<OpenAdBean?> = showAdResult

    fun isLogin(): LiveData<Boolean> = loginResult

    fun getChatmigrateToPointResult(): LiveData<Boolean> = chatmigrateToPointResult

    fun getAiSoundResult(): LiveData<SoundBean?> = aiSoundResult

    fun showAd(activity: Activity) {
        launchOnlyBean({
            service.showAd(hashMapOf("channel" to ChannelHelper.getChannel()))
        }, {
            // A resultCode other than 1 counts as failure, so observers see null whether the call
            // fails or the backend refuses.
            showAdResult.value = if (it.resultCode == 1) it.data else null
        }, {
            showAdResult.value = null
        }, isShowDialog = false)
    }

    fun getAiSound() {
        launchOnlyResultBody({ service.getAiSound() }, {
            aiSoundResult.value = it
        }, isShowDialog = false)
    }

    /** Loads the sensitive words into SpSensitiveWord. */
    fun getWord(activity: Activity) {
        loadWords(1)
    }

    /** Loads the type-2 sensitive words into SpSensitiveWord. */
    fun getType2Word(activity: Activity) {
        loadWords(2)
    }

    /**
     * Types 1 and 2 each set their own init flag, and only after their words are stored. A failed
     * load leaves the flag unset.
     */
    private fun loadWords(type: Int) {
        launchOnlyResultBody({
            RetrofitUtils.getService(TextVideoService::class.java).getSensitiveWords(SpUser.getToken(), hashMapOf("type" to type))
        }, { words ->
            words.groupBy { it.level.toString() }.forEach { (level, list) ->
                SpSensitiveWord.addWords(level, list.map { it.word })
            }
            if (type == 1) SpSensitiveWord.setWordsInit(true) else SpSensitiveWord.setWordsType2Init(true)
        }, isShowDialog = false)
    }

    /**
     * Logs in with a guest device account or the stored one; a stored phone login proves itself
     * with the phone token of its last login instead of a captcha.
     */
    fun login(activity: Activity, entity: ThreePlatformUserInfoEntity) {
        launchOnlyResultBody({
            // The stored phone token is added to every login map. For a stored phone login it
            // stands in for the captcha.
            service.login(UserCenterViewModel.loginMap(entity).apply { put("phoneToken", SpUser.getPhoneToken()) })
        }, {
            // The login is saved before true is posted, so isLogin observers read the new user.
            UserCenterViewModel.saveLogin(it, entity.type)
            loginResult.value = true
        }, {
            ToastUtil.showAtCenter(it.errMsg)
            // The error is shown here, so observers of false need not show it again.
            loginResult.value = false
        })
    }

    fun chatmigrateToPoint() {
        launchNoResultBody({
            RetrofitUtils.getService(UserCenterService::class.java).check_migrateToPoint(SpUser.getToken())
        }, {
            // True only when the call succeeds. There is no body to read.
            chatmigrateToPointResult.value = true
        }, {
            ToastUtil.showAtCenter(it.errMsg)
            chatmigrateToPointResult.value = false
        })
    }
}
