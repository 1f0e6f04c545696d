package com.sw.chatgpt.core.vest.tabmine

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.core.cash.bean.InviteListBean
import com.sw.chatgpt.core.user.UserCenterService
import com.sw.chatgpt.core.user.bean.ChatPraiseRecordBean
import com.sw.chatgpt.http.RetrofitUtils

/**
 * The daily task screen's calls. Each gain of tries answers true on success and false on any
 * error; the lists and records answer null on an error. getLimitCount stores the user's limits.
 */
class DailyTaskViewModel : BaseViewModel() {

    /**
     * A getter, so the service is fetched from RetrofitUtils on every use rather than held.
     */
    private val service get() = RetrofitUtils.getService(UserCenterService::class.java)

    val getInvitedListResult = MutableLiveData<InviteListBean?>()
    /**
     * true or false tells only whether the call succeeded; no body is read.
     */
    val chatCheckStoreResult = MutableLiveData<Boolean>()
    val hasChatPraiseRecordResult = MutableLiveData<ChatPraiseRecordBean?>()
    val addTryCount = MutableLiveData<Boolean>()
    val addTryCountInvite = MutableLiveData<Boolean>()
    val addTryCountByPraiseResult = MutableLiveData<Boolean>()
    val getLimitCountResult = MutableLiveData<CountLimitBean?>()

    fun getInvitedList(page: Int, size: Int) {
        // The body keys are page and size. A failure posts null instead of keeping the last list,
        // so observers must handle null.
        launchOnlyResultBody({ service.getInvitedList(SpUser.getToken(), hashMapOf<String, Any>("page" to page, "size" to size)) },
            { getInvitedListResult.value = it }, { getInvitedListResult.value = null }, isShowDialog = false)
    }

    fun chatCheckStore() {
        launchNoResultBody({ service.chatCheckStore(SpUser.getToken()) },
            { chatCheckStoreResult.value = true }, { chatCheckStoreResult.value = false }, isShowDialog = false)
    }

    fun hasChatPraiseRecord() {
        launchOnlyResultBody({ service.hasChatPraiseRecord(SpUser.getToken()) },
            { hasChatPraiseRecordResult.value = it }, { hasChatPraiseRecordResult.value = null }, isShowDialog = false)
    }

    /** Tries for a rewarded ad, of the type chosen in SelectFreeDialog. */
    fun getAddTryCount(type: Int) {
        // The three gains of tries show the loading dialog. The reads in this class all pass
        // isShowDialog = false.
        launchNoResultBody({ service.addTryCountByAd(SpUser.getToken(), hashMapOf<String, Any>("type" to type)) },
            { addTryCount.value = true }, { addTryCount.value = false })
    }

    /** Tries for an invited user, of the type chosen in SelectFreeDialog. */
    fun getAddTryCountInvite(type: Int) {
        launchNoResultBody({ service.addTryCountByInvite(SpUser.getToken(), hashMapOf<String, Any>("type" to type)) },
            { addTryCountInvite.value = true }, { addTryCountInvite.value = false })
    }

    /** Tries for the app-store praise, of the type chosen in SelectFreeTypeDialog. */
    fun addTryCountByPraise(type: Int) {
        launchNoResultBody({ service.addTryCountByPraise(SpUser.getToken(), hashMapOf<String, Any>("type" to type)) },
            { addTryCountByPraiseResult.value = true }, { addTryCountByPraiseResult.value = false })
    }

    fun getLimitCount() {
        // Every limit and the points are written to SpUser before the result is posted, so an
        // observer that reads SpUser already sees the new values.
        launchOnlyResultBody({ service.getLimitCount(SpUser.getToken()) }, {
            SpUser.setCountLimit(it.countLimit)
            SpUser.setDrawLimit(it.drawLimit)
            SpUser.setToolLimit(it.toolLimit)
            SpUser.setAssistLimit(it.assistLimit)
            SpUser.setAiLimit(it.aiLimit)
            SpUser.setCallLimit(it.callLimit)
            SpUser.setUserPoint(it.userPoint)
            getLimitCountResult.value = it
        }, { getLimitCountResult.value = null }, isShowDialog = false)
    }
}
