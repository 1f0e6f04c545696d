package com.sw.chatgpt.core.text_video

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.CryptoBean
import com.sw.basiclib.entity.DataResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.chatgpt.core.text_video.bean.MusicListBean
import com.sw.chatgpt.core.text_video.bean.MusicTypeBean
import com.sw.chatgpt.core.text_video.bean.SensitiveWordBean
import com.sw.chatgpt.core.text_video.bean.VideoContentItemBean
import com.sw.chatgpt.core.text_video.bean.VideoInfoBean
import com.sw.chatgpt.core.text_video.bean.VideoListBean
import com.sw.chatgpt.core.text_video.bean.VideoStyleListBean
import com.sw.chatgpt.core.text_video.bean.VoiceListBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Text-to-video calls; each sends the session token in the "token" header.
 */
interface TextVideoService {

    /** The user's points and counts (BodyResult<UserPointBean>, encrypted). */
    @GET("chat/getUserPoint")
    suspend fun getUserPoint(@Header("token") token: String): CryptoBean

    /**
     * POST with no body: the token header alone picks the user.
     */
    @POST("chat/getVideoStyles")
    suspend fun getVideoStyles(@Header("token") token: String): BodyResult<VideoStyleListBean>

    @POST("chat/getVideoVoices")
    suspend fun getVideoVoices(@Header("token") token: String): BodyResult<VoiceListBean>

    @POST("chat/getVideoMusicTypes")
    suspend fun getMusicTypes(@Header("token") token: String): BodyResult<ArrayList<MusicTypeBean>>

    /**
     * The map carries "typeId", the id of a MusicTypeBean.
     */
    @POST("chat/getVideoMusicList")
    suspend fun getMusicList(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<MusicListBean>

    /** Creates a new draft of the video with its settings, on every call. */
    @POST("chat/saveVideoInfo")
    suspend fun saveVideoInfo(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<VideoInfoBean>

    /** Saves the storyboard's sections and starts making the video. */
    @POST("chat/saveVideoContentSections")
    suspend fun saveVideoContentSections(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): BodyResult<VideoInfoBean>

    /**
     * Returns the whole reply, not only its body, so the caller checks resultCode itself.
     */
    @POST("chat/queryVideoInfoById")
    suspend fun queryVideoInfoById(@Header("token") token: String, @Body map: HashMap<String, Any>): DataResult<VideoInfoBean>

    /**
     * The map carries "page" and "pageSize".
     */
    @POST("chat/queryVideoList")
    suspend fun queryVideoList(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<VideoListBean>

    /**
     * No body comes back, so only the result code tells success. The map carries "id".
     */
    @POST("chat/deleteVideoInfoById")
    suspend fun deleteVideoInfoById(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    /** The sensitive words of a type (1: the words, 2: the type-2 words). */
    @POST("chat/getSensitiveWords")
    suspend fun getSensitiveWords(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<ArrayList<SensitiveWordBean>>

    /** Makes a video like the case the user is watching. */
    @POST("chat/getAiCreate")
    suspend fun getAiCreate(@Header("token") token: String): NoBodyResult
}
