/*
 * Declares the Retrofit suspend endpoints of the voice call feature. Each is a POST that sends the
 * caller's token in a "token" header. They differ in whether they take a map body, a multipart
 * file or nothing, and in whether the reply is a CryptoBean, a typed BodyResult or a NoBodyResult.
 */
package com.sw.chatgpt.core.main.voice

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.CryptoBean
import com.sw.basiclib.entity.NoBodyResult
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.core.main.voice.bean.VoicePictureBean
import com.sw.chatgpt.core.main.voice.bean.VoicePortraitListBean

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface VoiceService {

    /**
     * 获取个性问答通话场景
     */
    @POST("chat/getChatCallScene")
    suspend fun getChatCallScene(@Header("token") token: String, @Body map: HashMap<String, Any>): CryptoBean

    /**
     * 获取个性问答场景分类
     */
    @POST("chat/getChatCallSceneType")
    suspend fun getChatCallSceneType(@Header("token") token: String): CryptoBean

    /**
     * 个性问答角色
     */
    @POST("chat/ai_character/getCallCharacter")
    suspend fun queryPortraitVoice(@Header("token") token: String, @Body map: HashMap<String, Any>): CryptoBean

    @POST("chat/ai_character/getUserCallCharacter")
    suspend fun queryUserPortraitVoice(@Header("token") token: String): BodyResult<VoicePortraitListBean>

    @Multipart //chat/ai_character/verifyImg
    @POST("chat/ai_character/verifyImg")
    suspend fun upVoiceLoadImg(@Header("token") token: String,  @Part file: MultipartBody.Part): BodyResult<VoicePictureBean>

    /**
     * Returns NoBodyResult, so callers learn only the outcome and receive no updated data.
     */
    @POST("chat/ai_character/updateCallCharacter")
    suspend fun updateVoicePortrait(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    @POST("chat/addTtsRecord")
    suspend fun addTtsRecord(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<CountLimitBean>

    // 生成角色
    @POST("chat/ai_character/callGenerateByPoint")
    suspend fun createVoicePortrait(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult
}
