/*
 * Declares the Retrofit suspend calls behind the face-swap video screens. Each call sends the
 * user's token in the token header, and most pass their fields as a body map. The calls run in
 * this order of use: the template types, then one type's templates, then the face photo's upload,
 * then making the video from a template id and the accepted photo's address, then listing and
 * deleting the videos made. The BodyResult calls carry data; deletion answers with a NoBodyResult.
 */
package com.sw.chatgpt.core.video

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.chatgpt.core.video.bean.FaceImgBean
import com.sw.chatgpt.core.video.bean.VideoRecordBean
import com.sw.chatgpt.core.video.bean.VideoTemplateBean
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/** The face-swap video calls: templates, the face photo's upload and check, the videos made. */
interface FaceService {
    /**
     * Only the token header is sent, with no body; the answer is the list of template types.
     */
    @POST("chat/getFaceVideoFusionType")
    suspend fun getFaceVideoFusionType(@Header("token") token: String): BodyResult<ArrayList<VideoTemplateBean.Type>>

    /** map: typeId */
    @POST("chat/getFaceVideoFusionTemplate")
    suspend fun getFaceVideoFusionTemplate(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<VideoTemplateBean>

    /**
     * A multipart request with a single file part; VideoChangeFaceViewModel.verifyImg builds that
     * part from the photo file as image/jpeg under the form name file.
     */
    @Multipart
    @POST("chat/faceVerifyImg")
    suspend fun verifyImg(
        @Header("token") token: String, @Part file: MultipartBody.Part
    ): BodyResult<FaceImgBean>

    /** map: templateId, personImgAddr, duration (s) */
    @POST("chat/faceVideoFusion")
    suspend fun faceVideoFusion(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<VideoRecordBean.Item>

    /** map: page, pageSize */
    @POST("chat/getFaceVideoFusionRecord")
    suspend fun getFaceVideoFusionRecord(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<VideoRecordBean>

    /** map: id */
    @POST("chat/deleteFaceFusion")
    suspend fun deleteFaceFusion(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): NoBodyResult
}
