/*
 * Serves the photo portrait screens from two sources. The shared paint helpers supply the points
 * price list, loadLimitCount and loadUserPoint, and PaintPhotoService supplies the template types,
 * a type's templates and the user's trained models. Every call sends the token from SpUser and
 * reports through its own LiveData, which the screens observe. Template and model results are set
 * to null on failure, so observers must treat null as a failed load.
 */
package com.sw.chatgpt.core.photo_album

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.paint.paint.loadLimitCount
import com.sw.chatgpt.core.paint.paint.paintService
import com.sw.chatgpt.core.paint.paint.showError
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoJobBean
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean
import com.sw.chatgpt.core.text_video.loadUserPoint
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.textvideo.core.main.mine.bean.UserPointBean

/**
 * The photo portrait screens': the user's counts and points, the price list, the template types
 * and each type's templates, and the user's trained models. Each result gets null when its call
 * failed.
 */
class PaintPhotoViewModel : BaseViewModel() {

    /**
     * This is a getter, so each use asks RetrofitUtils for the service again instead of holding
     * one.
     */
    private val service get() = RetrofitUtils.getService(PaintPhotoService::class.java)

    val getLimitCountResult = MutableLiveData<CountLimitBean>()
    val getUserPointResult = MutableLiveData<UserPointBean?>()
    val getModelPicResult = MutableLiveData<ArrayList<PaintPhotoTemplateListBean.Type>?>()
    val getModelPicListResult = MutableLiveData<PaintPhotoTemplateListBean?>()
    val getAigcImagesResultByUserIdResult = MutableLiveData<PaintPhotoJobBean?>()

    fun getLimitCount() = loadLimitCount(getLimitCountResult)

    fun getUserPoint() = loadUserPoint(getUserPointResult)

    /** The points price list, kept in SpPaintConfig. */
    fun getPaintConfig() {
        launchOnlyResultBody({ paintService().getPaintConfig(SpUser.getToken()) }, {
            // The price list is only saved, never published: screens read prices from
            // SpPaintConfig, and a failed call leaves the saved prices as they were.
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

    /**
     * Only one type's templates are held at a time; a later call replaces getModelPicListResult
     * whatever type it was for.
     */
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
            // Unlike the template calls, this one shows no toast; a failure shows up only as null.
            getAigcImagesResultByUserIdResult.value = null
        }, isShowDialog = false)
    }
}
