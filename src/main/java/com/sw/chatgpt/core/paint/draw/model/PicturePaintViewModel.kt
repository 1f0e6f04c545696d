package com.sw.chatgpt.core.paint.draw.model

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.bean.ViolationInfoAlterBean
import com.sw.chatgpt.core.paint.bean.PaintStyleBean
import com.sw.chatgpt.core.paint.bean.PaintUpLoadBean
import com.sw.chatgpt.core.paint.paint.loadLimitCount
import com.sw.chatgpt.core.paint.paint.paintService
import com.sw.chatgpt.core.paint.paint.showError
import com.sw.chatgpt.core.paint.draw.model.searchViolationInfo as requestViolationInfo
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import java.io.File

/**
 * Painting from a picture: the picture's upload and check, styles, the user's counts, the
 * violation state, and the painting request itself.
 */
class PicturePaintViewModel : BaseViewModel() {
    val getLimitCountResult = MutableLiveData<CountLimitBean>()
    val getImgToImgStylesResult = MutableLiveData<PaintStyleBean?>()
    val searchViolationInfoResult = MutableLiveData<ViolationInfoAlterBean?>()

    /** The uploaded picture, null when the upload or its check failed. */
    val verifyImgResult = MutableLiveData<PaintUpLoadBean?>()

    /** first: the painting's id, or -1 when the backend refused it for the counts or points (second says why). */
    val tencentImgToTmgResult = MutableLiveData<Pair<Int, String>>()

    /**
     * The shared helper posts the counts into getLimitCountResult.
     */
    fun getLimitCount() = loadLimitCount(getLimitCountResult)

    fun getImgToImgStyles() {
        // No loading dialog is shown, and on failure only the error appears while the styles
        // result stays as it was.
        launchOnlyResultBody({ paintService().getImgToImgStyles(SpUser.getToken()) }, {
            getImgToImgStylesResult.value = it
        }, { showError(it) }, isShowDialog = false)
    }

    fun searchViolationInfo() {
        // Unlike the other calls here, this one is not passed isShowDialog = false.
        launchOnlyResultBody({ requestViolationInfo() }, {
            searchViolationInfoResult.value = it
        }, { showError(it) })
    }

    /** Uploads the picture file at uri (a file Uri) for the backend's check. */
    fun verifyImg(uri: Uri) {
        launchOnlyResultBody({
            // The Uri's path is read as a local file path, so only file Uris work here.
            val file = File(uri.path!!)
            // Sent as the multipart part "file" with type image/jpeg, whatever the file's real
            // format.
            val part = MultipartBody.Part.createFormData(
                "file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file)
            )
            paintService().verifyImg(SpUser.getToken(), part)
        }, {
            verifyImgResult.value = it
        }, {
            showError(it)
            // null is posted after the error, so observers hear of the failure too.
            verifyImgResult.value = null
        }, isShowDialog = false)
    }

    /** strength: how far the painting may move from the picture, 0 to 1. */
    fun tencentImgToTmg(imgUrl: String, resolution: String, style: String, strength: Float) {
        launchOnlyResultBody({
            paintService().tencentImgToTmg(
                SpUser.getToken(),
                hashMapOf<String, Any>("imgUrl" to imgUrl, "resolution" to resolution, "style" to style, "strength" to strength)
            )
        }, {
            // The second value is empty on success, and the counts are reloaded after each
            // accepted painting.
            tencentImgToTmgResult.value = Pair(it.id, "")
            getLimitCount()
        }, {
            // Only the LIMIT_REFUSED code reaches observers, as -1 with the backend's message,
            // while other failures only show the error.
            if (it.code == WordPaintViewModel.LIMIT_REFUSED) tencentImgToTmgResult.value = Pair(-1, it.errMsg) else showError(it)
        })
    }
}
