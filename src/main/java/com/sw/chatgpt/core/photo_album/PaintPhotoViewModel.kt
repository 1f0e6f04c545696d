package com.sw.chatgpt.core.photo_album

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrotro.log.KLog
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.http.ResponseThrowable
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.paint.paint.loadLimitCount
import com.sw.chatgpt.core.paint.paint.paintService
import com.sw.chatgpt.core.paint.paint.showError
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoJobBean
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean
import com.sw.chatgpt.core.text_video.TextVideoService
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.textvideo.core.main.mine.bean.UserPointBean

/**
 * The photo portrait screens': the user's counts and points, the price list, the template types
 * and each type's templates, and the user's trained models. Each result gets null when its call
 * failed.
 */
class PaintPhotoViewModel : BaseViewModel() {

    private val service get() = RetrofitUtils.getService(PaintPhotoService::class.java)

    val getLimitCountResult = MutableLiveData<CountLimitBean>()
    val getUserPointResult = MutableLiveData<UserPointBean?>()
    val getModelPicResult = MutableLiveData<ArrayList<PaintPhotoTemplateListBean.Type>?>()
    val getModelPicListResult = MutableLiveData<PaintPhotoTemplateListBean?>()
    val getAigcImagesResultByUserIdResult = MutableLiveData<PaintPhotoJobBean?>()

    fun getLimitCount() = loadLimitCount(getLimitCountResult)

    /** The user's points (encrypted reply); the cached points and counts are updated with them. */
    fun getUserPoint() {
        launchOnlyBean({ RetrofitUtils.getService(TextVideoService::class.java).getUserPoint(SpUser.getToken()) }, {
            if (it.data == null) throw ResponseThrowable(-1, "获取失败")
            val bodyResult: BodyResult<UserPointBean> = Gson().fromJson(
                CryptoOffsiteUtils.getInstance().decrypt(it.data),
                object : TypeToken<BodyResult<UserPointBean>>() {}.type
            )
            if (bodyResult.resultCode != 1) throw ResponseThrowable(bodyResult.resultCode, bodyResult.resultMsg)
            SpUser.setUserPoint(bodyResult.resultBody.userPoint)
            SpUser.setUserVideoCount(bodyResult.resultBody.videoCount)
            SpUser.setUserImgCount(bodyResult.resultBody.imgCount)
            getUserPointResult.value = bodyResult.resultBody
        }, {
            KLog.e("getUserPoint: ${it.errMsg}")
            getUserPointResult.value = null
        }, {}, false)
    }

    /** The points price list, kept in SpPaintConfig. */
    fun getPaintConfig() {
        launchOnlyResultBody({ paintService().getPaintConfig(SpUser.getToken()) }, {
            SpPaintConfig.savePaintConfig(it)
        }, isShowDialog = false)
    }

    fun getModelPic() {
        launchOnlyResultBody({ service.getModelPic(SpUser.getToken()) }, {
            getModelPicResult.value = it
        }, {
            showError(it)
            getModelPicResult.value = null
        })
    }

    fun getModelPicList(typeId: Int) {
        launchOnlyResultBody({ service.getModelPicList(SpUser.getToken(), hashMapOf<String, Any>("typeId" to typeId)) }, {
            getModelPicListResult.value = it
        }, {
            showError(it)
            getModelPicListResult.value = null
        }, isShowDialog = false)
    }

    fun getAigcImagesResultByUserId() {
        launchOnlyResultBody({ service.getAigcImagesResultByUserId(SpUser.getToken()) }, {
            getAigcImagesResultByUserIdResult.value = it
        }, {
            getAigcImagesResultByUserIdResult.value = null
        }, isShowDialog = false)
    }
}
