package com.sw.chatgpt.core.video

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.bean.ViolationInfoAlterBean
import com.sw.chatgpt.core.main.chat.ChatService
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.paint.paint.loadLimitCount
import com.sw.chatgpt.core.paint.paint.paintService
import com.sw.chatgpt.core.paint.paint.showError
import com.sw.chatgpt.core.text_video.loadUserPoint
import com.sw.chatgpt.core.video.bean.FaceImgBean
import com.sw.chatgpt.core.video.bean.VideoRecordBean
import com.sw.chatgpt.core.video.bean.VideoTemplateBean
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.textvideo.core.main.mine.bean.UserPointBean
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * The face-swap screens' calls: the user's counts and points, the price list, template types and
 * templates, the face photo's check, making a video, the user's videos and their deletion.
 */
class VideoChangeFaceViewModel : BaseViewModel() {

    /**
     * A getter, so FaceService is fetched from RetrofitUtils on every use.
     */
    private val service get() = RetrofitUtils.getService(FaceService::class.java)

    /**
     * Non-null type: loadLimitCount posts here only with a value.
     */
    val getLimitCountResult = MutableLiveData<CountLimitBean>()
    val getUserPointResult = MutableLiveData<UserPointBean?>()
    val getFaceVideoFusionTypeResult = MutableLiveData<ArrayList<VideoTemplateBean.Type>?>()
    val getFaceVideoFusionTemplateResult = MutableLiveData<VideoTemplateBean?>()
    val searchViolationInfoResult = MutableLiveData<ViolationInfoAlterBean?>()

    /** The checked face photo, null when the upload or its check failed. */
    val verifyImgResult = MutableLiveData<FaceImgBean?>()

    /** The video made, null when the backend refused or failed it. */
    val faceVideoFusionResult = MutableLiveData<VideoRecordBean.Item?>()

    /** first: the page asked, second: its videos (null when the call failed). */
    val getFaceVideoFusionRecordResult = MutableLiveData<Pair<Int, VideoRecordBean?>>()

    /** first: the video's id, second: whether it was deleted. */
    val deleteFaceFusionResult = MutableLiveData<Pair<Int, Boolean>>()

    fun getLimitCount() = loadLimitCount(getLimitCountResult)

    fun getUserPoint() = loadUserPoint(getUserPointResult)

    /** The points price list, kept in SpPaintConfig. */
    fun getPaintConfig() {
        // Only success is handled. On failure SpPaintConfig keeps what it had and no error is
        // shown.
        launchOnlyResultBody({ paintService().getPaintConfig(SpUser.getToken()) }, {
            SpPaintConfig.savePaintConfig(it)
        }, isShowDialog = false)
    }

    fun getFaceVideoFusionType() {
        // This call shows the loading dialog (the default), unlike the template call. A failure
        // shows the error and posts null.
        launchOnlyResultBody({ service.getFaceVideoFusionType(SpUser.getToken()) }, {
            getFaceVideoFusionTypeResult.value = it
        }, {
            showError(it)
            getFaceVideoFusionTypeResult.value = null
        })
    }

    fun getFaceVideoFusionTemplate(typeId: Int) {
        launchOnlyResultBody({
            service.getFaceVideoFusionTemplate(SpUser.getToken(), hashMapOf<String, Any>("typeId" to typeId))
        }, {
            getFaceVideoFusionTemplateResult.value = it
        }, {
            showError(it)
            getFaceVideoFusionTemplateResult.value = null
        }, isShowDialog = false)
    }

    fun searchViolationInfo() {
        launchOnlyResultBody({
            // The violation info comes from ChatService, not FaceService. On failure the error is
            // shown and nothing is posted.
            RetrofitUtils.getService(ChatService::class.java).searchViolationInfo(SpUser.getToken())
        }, {
            searchViolationInfoResult.value = it
        }, { showError(it) })
    }

    /** Uploads the face photo file at uri (a file Uri) for the backend's check. */
    fun verifyImg(uri: Uri) {
        launchOnlyResultBody({
            // uri.path must not be null: the !! throws for a Uri without a path.
            val file = File(uri.path!!)
            // The file is always sent as image/jpeg, under the form name file.
            val part = MultipartBody.Part.createFormData(
                "file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file)
            )
            service.verifyImg(SpUser.getToken(), part)
        }, {
            verifyImgResult.value = it
        }, {
            showError(it)
            verifyImgResult.value = null
        }, isShowDialog = false)
    }

    /** Makes the video of template templateId with the face at personImgAddr; counts are read again. */
    fun faceVideoFusion(templateId: Int, personImgAddr: String, duration: Int) {
        launchOnlyResultBody({
            service.faceVideoFusion(
                SpUser.getToken(),
                hashMapOf<String, Any>("templateId" to templateId, "personImgAddr" to personImgAddr, "duration" to duration)
            )
        }, {
            faceVideoFusionResult.value = it
            // Making a video uses a count, so the limits are read again, and only on success.
            getLimitCount()
        }, {
            showError(it)
            faceVideoFusionResult.value = null
        })
    }

    fun getFaceVideoFusionRecord(page: Int, pageSize: Int) {
        // The loading dialog shows only for page 1 (isShowDialog = page == 1).
        launchOnlyResultBody({
            service.getFaceVideoFusionRecord(SpUser.getToken(), hashMapOf<String, Any>("page" to page, "pageSize" to pageSize))
        }, {
            // The page asked is posted with the answer, also on failure, so the observer knows
            // which page it is for.
            getFaceVideoFusionRecordResult.value = Pair(page, it)
        }, {
            showError(it)
            getFaceVideoFusionRecordResult.value = Pair(page, null)
        }, isShowDialog = page == 1)
    }

    fun deleteFaceFusion(id: Int) {
        launchNoResultBody({
            service.deleteFaceFusion(SpUser.getToken(), hashMapOf<String, Any>("id" to id))
        }, {
            // The id is posted with the outcome so the observer can find the item, on failure too.
            deleteFaceFusionResult.value = Pair(id, true)
        }, {
            showError(it)
            deleteFaceFusionResult.value = Pair(id, false)
        })
    }
}
