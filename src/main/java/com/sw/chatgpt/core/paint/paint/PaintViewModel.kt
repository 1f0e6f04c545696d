package com.sw.chatgpt.core.paint.paint

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.http.ResponseThrowable
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.core.main.chat.ChatService
import com.sw.chatgpt.core.paint.bean.CharacterPaintBean
import com.sw.chatgpt.core.paint.bean.CharacterPaintRecordBean
import com.sw.chatgpt.core.paint.bean.PicturePaintBean
import com.sw.chatgpt.core.paint.draw.bean.AllPaintBean
import com.sw.chatgpt.event.LimitCountEvent
import com.sw.chatgpt.http.RetrofitUtils

/**
 * RetrofitUtils is asked for the service at every call.
 */
internal fun paintService(): PaintService = RetrofitUtils.getService(PaintService::class.java)

/**
 * Reads the user's counts and points (chat/getCountLimit) into SpUser, tells the screens showing
 * them (LimitCountEvent) and hands the reply on.
 */
internal fun BaseViewModel.loadLimitCount(result: MutableLiveData<CountLimitBean>): Unit {
    launchOnlyResultBody({
        RetrofitUtils.getService(ChatService::class.java).getCountLimit(SpUser.getToken())
    }, {
        // SpUser is written before the result is set and the event posted, so anything notified
        // reads the new values.
        SpUser.setStatus(it.status)
        SpUser.setUserPoint(it.userPoint)
        SpUser.setDrawLimit(it.drawLimit)
        result.value = it
        EventBusHelper.post(LimitCountEvent())
    }, isShowDialog = false)
}

/** The message of a failure the user should see as it is (the backend's own refusals included). */
internal fun showError(e: ResponseThrowable) = ToastUtil.show(e.errMsg)

/**
 * The paint screen's, the result's and the records': the user's counts, a painting's progress,
 * and the user's paintings (paged, deleted one by one or all).
 */
class PaintViewModel : BaseViewModel() {
    val getLimitCountResult = MutableLiveData<CountLimitBean>()

    /** A painting from words; null when it could not be had (the result screen shows a failure). */
    val paintResult = MutableLiveData<CharacterPaintBean?>()
    val getImgToImgInfoResult = MutableLiveData<PicturePaintBean?>()

    val allPaintResult = MutableLiveData<Pair<Int, AllPaintBean>>()
    val characterPaintRecordResult = MutableLiveData<Pair<Int, CharacterPaintRecordBean>>()
    val recordPageError = MutableLiveData<Int>()
    val deleteResult = MutableLiveData<Int>()
    val deleteAllResult = MutableLiveData<Boolean>()

    fun getLimitCount() = loadLimitCount(getLimitCountResult)

    fun getPaintResultInfo(id: String) {
        launchOnlyResultBody({
            paintService().getTencentAiDrawInfoById(SpUser.getToken(), hashMapOf<String, Any>("id" to id))
        }, {
            paintResult.value = it.info
        }, {
            // A failure posts null instead of a toast, so the result screen can show its failure
            // state.
            paintResult.value = null
        }, isShowDialog = false)
    }

    fun getImgToImgInfo(id: String) {
        launchOnlyResultBody({
            paintService().getImgToImgInfo(SpUser.getToken(), hashMapOf<String, Any>("id" to id))
        }, {
            getImgToImgInfoResult.value = it.info
        }, {
            getImgToImgInfoResult.value = null
        }, isShowDialog = false)
    }

    /** A page (from 1) of all the user's paintings; the backend sends it as text. */
    fun getAllPaintDrawInfo(page: Int) {
        launchOnlyBean({
            paintService().getAllPaintDrawInfo(SpUser.getToken(), hashMapOf<String, Any>("page" to page, "pageSize" to PAGE_SIZE))
        }, {
            // Any resultCode other than 1 is thrown with its code and message rather than parsed.
            if (it.resultCode != 1) throw ResponseThrowable(it.resultCode, it.resultMsg)
            // data is JSON text. Gson gives null for empty input, which becomes an empty
            // AllPaintBean.
            allPaintResult.value = Pair(page, Gson().fromJson(it.data, AllPaintBean::class.java) ?: AllPaintBean())
        }, {
            showError(it)
            // Besides the toast, the failed page number is posted so the list can end its
            // load-more.
            recordPageError.value = page
        }, isShowDialog = page == 1)
    }

    /** A page (from 1) of the user's paintings from words. */
    fun getCharacterPaintRecord(page: Int) {
        launchOnlyResultBody({
            paintService().getTencentAiDrawInfo(SpUser.getToken(), hashMapOf<String, Any>("page" to page, "pageSize" to PAGE_SIZE))
        }, {
            // A null body becomes an empty bean, so page 1 still clears the list.
            characterPaintRecordResult.value = Pair(page, it ?: CharacterPaintRecordBean())
        }, {
            showError(it)
            recordPageError.value = page
        }, isShowDialog = page == 1)
    }

    /** Deletes one painting (type 0 from words, 1 from a picture); deleteResult gets its id. */
    fun deletePaint(id: Int, type: Int) {
        launchNoResultBody({
            // Only type 1 goes to the picture endpoint; every other type is deleted as a painting
            // from words.
            if (type == 1) {
                paintService().deleteImgToImgRecord(SpUser.getToken(), hashMapOf<String, Any>("id" to id))
            } else {
                paintService().deleteAIDrawRecord(SpUser.getToken(), hashMapOf<String, Any>("id" to id))
            }
        }, {
            deleteResult.value = id
        }, { showError(it) })
    }

    fun deleteAllPaint() {
        launchNoResultBody({
            paintService().deleteAIDrawRecordAll(SpUser.getToken())
        }, {
            deleteAllResult.value = true
        }, { showError(it) })
    }

    companion object {
        /**
         * The records screen also divides its loaded count by this to find the next page.
         */
        const val PAGE_SIZE = 10
    }
}
