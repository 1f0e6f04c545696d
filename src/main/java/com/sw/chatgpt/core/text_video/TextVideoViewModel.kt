/*
 * Wraps the text-to-video service calls for the screens: each method sends the stored token and,
 * on reply, either posts the body to its LiveData or posts null, mostly after a toast. The points
 * loader is an extension on BaseViewModel so any view model can use it; it decrypts the encrypted
 * reply, checks its code, stores points and counts in SpUser and then posts them. The
 * sensitive-word loaders post nothing and instead fill SpSensitiveWord by level and mark their
 * type as loaded.
 */
package com.sw.chatgpt.core.text_video

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrotro.log.KLog
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.DataResult
import com.sw.basiclib.http.ResponseThrowable
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.text_video.bean.MusicListBean
import com.sw.chatgpt.core.text_video.bean.MusicTypeBean
import com.sw.chatgpt.core.text_video.bean.VideoContentItemBean
import com.sw.chatgpt.core.text_video.bean.VideoInfoBean
import com.sw.chatgpt.core.text_video.bean.VideoListBean
import com.sw.chatgpt.core.text_video.bean.VideoStyleListBean
import com.sw.chatgpt.core.text_video.bean.VoiceListBean
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.textvideo.core.main.mine.bean.UserPointBean

/**
 * Reads the user's points (the backend sends them encrypted) into SpUser, with the video and image
 * counts, and hands them on; null when the call failed.
 */
internal fun BaseViewModel.loadUserPoint(result: MutableLiveData<UserPointBean?>): Unit {
    launchOnlyBean({ RetrofitUtils.getService(TextVideoService::class.java).getUserPoint(SpUser.getToken()) }, {
        // A reply without data is raised as error -1 before any decrypting is tried.
        if (it.data == null) throw ResponseThrowable(-1, "获取失败")
        // The data field is an encrypted string. Decrypting yields the JSON of a
        // BodyResult<UserPointBean>, which Gson parses with a TypeToken so the generic body type
        // is kept.
        val bodyResult: BodyResult<UserPointBean> = Gson().fromJson(
            CryptoOffsiteUtils.getInstance().decrypt(it.data),
            object : TypeToken<BodyResult<UserPointBean>>() {}.type
        )
        // Only resultCode 1 counts as success; any other code is thrown with the server's message,
        // and nothing is stored.
        if (bodyResult.resultCode != 1) throw ResponseThrowable(bodyResult.resultCode, bodyResult.resultMsg)
        // SpUser is written before result.value, so an observer reading SpUser sees the new
        // points.
        SpUser.setUserPoint(bodyResult.resultBody.userPoint)
        SpUser.setUserVideoCount(bodyResult.resultBody.videoCount)
        SpUser.setUserImgCount(bodyResult.resultBody.imgCount)
        result.value = bodyResult.resultBody
    }, {
        KLog.e("getUserPoint: ${it.errMsg}")
        // Failure posts null with only a log line and no toast.
        result.value = null
    }, {}, false)
}

/**
 * The text-to-video calls. Each result LiveData gets the reply's body, or null when the call
 * failed (deleteVideoInfoByIdResult gets the position with false instead).
 */
class TextVideoViewModel : BaseViewModel() {

    /**
     * A getter, so RetrofitUtils.getService is asked again on each use instead of the service
     * being kept in a field.
     */
    private val service get() = RetrofitUtils.getService(TextVideoService::class.java)

    val getUserPointResult = MutableLiveData<UserPointBean?>()
    val getVideoStylesResult = MutableLiveData<VideoStyleListBean?>()
    val getVideoVoicesResult = MutableLiveData<VoiceListBean?>()
    val getMusicTypesResult = MutableLiveData<ArrayList<MusicTypeBean>?>()
    val getMusicListResult = MutableLiveData<MusicListBean?>()
    val saveVideoInfoResult = MutableLiveData<VideoInfoBean?>()
    val saveVideoContentSectionsResult = MutableLiveData<VideoInfoBean?>()
    val queryVideoInfoByIdResult = MutableLiveData<DataResult<VideoInfoBean>?>()
    val queryVideoListResult = MutableLiveData<VideoListBean?>()
    /**
     * Not nullable: a delete reports success or failure through the Boolean instead of through
     * null.
     */
    val deleteVideoInfoByIdResult = MutableLiveData<Pair<Int, Boolean>>()

    fun getUserPoint() = loadUserPoint(getUserPointResult)

    fun getVideoStyles() {
        launchOnlyResultBody({ service.getVideoStyles(SpUser.getToken()) }, {
            getVideoStylesResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            getVideoStylesResult.value = null
        }, {}, false)
    }

    fun getVideoVoices() {
        launchOnlyResultBody({ service.getVideoVoices(SpUser.getToken()) }, {
            getVideoVoicesResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            getVideoVoicesResult.value = null
        }, {}, false)
    }

    fun getMusicTypes() {
        launchOnlyResultBody({ service.getMusicTypes(SpUser.getToken()) }, {
            getMusicTypesResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            getMusicTypesResult.value = null
        }, {}, false)
    }

    fun getMusicList(typeId: Int) {
        launchOnlyResultBody({ service.getMusicList(SpUser.getToken(), hashMapOf("typeId" to typeId)) }, {
            getMusicListResult.value = it
        }, {
            // Unlike the other loaders, a failed music list only posts null, with no toast.
            getMusicListResult.value = null
        }, {}, false)
    }

    /** Creates the draft of a video with its settings; saveVideoInfoResult gets its id. */
    fun saveVideoInfo(
        content: String,
        styleId: Int,
        videoSize: String,
        voiceName: String,
        voiceVolume: Int,
        voiceSpeed: Int,
        hasMusic: Boolean,
        musicUrl: String,
        musicVolume: Int
    ) {
        // musicUrl and musicVolume are always sent, even when hasMusic is false; hasMusic goes as
        // a Boolean.
        val map = hashMapOf<String, Any>(
            "content" to content,
            "styleId" to styleId,
            "videoSize" to videoSize,
            "voiceName" to voiceName,
            "voiceVolume" to voiceVolume,
            "voiceSpeed" to voiceSpeed,
            "hasMusic" to hasMusic,
            "musicUrl" to musicUrl,
            "musicVolume" to musicVolume
        )
        launchOnlyResultBody({ service.saveVideoInfo(SpUser.getToken(), map) }, {
            saveVideoInfoResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            saveVideoInfoResult.value = null
        }, {}, false)
    }

    /** Saves the sections of the draft and starts making its video. */
    fun saveVideoContentSections(id: Int, sections: ArrayList<VideoContentItemBean>) {
        launchOnlyResultBody({
            // id is the draft's id, and the sections travel as a list in the same body.
            service.saveVideoContentSections(SpUser.getToken(), hashMapOf("id" to id, "sections" to sections))
        }, {
            saveVideoContentSectionsResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            saveVideoContentSectionsResult.value = null
        }, {}, false)
    }

    /** The state of one video: the whole reply, with the video under data. */
    fun queryVideoInfoById(id: Int) {
        launchOnlyBean({ service.queryVideoInfoById(SpUser.getToken(), hashMapOf("id" to id)) }, {
            // launchOnlyBean passes the whole DataResult on, so its resultCode is checked here:
            // any code but 1 throws before the LiveData is set.
            if (it.resultCode != 1) throw ResponseThrowable(it.resultCode, it.resultMsg)
            queryVideoInfoByIdResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            queryVideoInfoByIdResult.value = null
        }, {}, false)
    }

    fun queryVideoList(page: Int, pageSize: Int) {
        launchOnlyResultBody({
            service.queryVideoList(SpUser.getToken(), hashMapOf("page" to page, "pageSize" to pageSize))
        }, {
            queryVideoListResult.value = it
        }, {
            ToastUtil.show(it.errMsg)
            queryVideoListResult.value = null
        }, {}, false)
    }

    /** Deletes a video; the result pairs the list position with whether it was deleted. */
    fun deleteVideoInfoById(position: Int, id: Int) {
        // Example: deleting id 57 shown at position 3 posts Pair(3, true), or Pair(3, false) after
        // a toast, so the observer can tell which row the answer is for.
        launchNoResultBody({ service.deleteVideoInfoById(SpUser.getToken(), hashMapOf("id" to id)) }, {
            deleteVideoInfoByIdResult.value = Pair(position, true)
        }, {
            ToastUtil.show(it.errMsg)
            deleteVideoInfoByIdResult.value = Pair(position, false)
        }, {}, false)
    }

    /** Loads the sensitive words into SpSensitiveWord. */
    fun getWord(activity: Activity) {
        loadWords(1)
    }

    /** Loads the type-2 sensitive words into SpSensitiveWord. */
    fun getType2Word(activity: Activity) {
        loadWords(2)
    }

    private fun loadWords(type: Int) {
        // Groups the words by level as a string key. For example, words a/1, b/2 and c/1 give two
        // addWords calls: "1" with [a, c] and "2" with [b].
        launchOnlyResultBody({ service.getSensitiveWords(SpUser.getToken(), hashMapOf("type" to type)) }, { words ->
            words.groupBy { it.level.toString() }.forEach { (level, list) ->
                SpSensitiveWord.addWords(level, list.map { it.word })
            }
            // The init flag is set only after every level has been added; the failure branch only
            // logs, so the flag stays as it was.
            if (type == 1) SpSensitiveWord.setWordsInit(true) else SpSensitiveWord.setWordsType2Init(true)
        }, {
            KLog.e("getWord: ${it.errMsg}")
        }, {}, false)
    }
}
