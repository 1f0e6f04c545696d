package com.sw.chatgpt.core.photo_album

import com.sw.basiclib.entity.BodyResult
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoJobBean
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The photo portrait calls; each sends the session token in the "token" header. */
interface PaintPhotoService {

    /** The template types. */
    @POST("chat/getModelPic")
    suspend fun getModelPic(@Header("token") token: String): BodyResult<ArrayList<PaintPhotoTemplateListBean.Type>>

    /** The templates of one type ("typeId"). */
    @POST("chat/getModelPicList")
    suspend fun getModelPicList(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<PaintPhotoTemplateListBean>

    /** The user's trained models and portraits. */
    @POST("chat/getAigcImagesResultByUserId")
    suspend fun getAigcImagesResultByUserId(@Header("token") token: String): BodyResult<PaintPhotoJobBean>
}
