package com.sw.chatgpt.core.text_video

import com.sw.basiclib.entity.CryptoBean
import retrofit2.http.GET
import retrofit2.http.Header

/**
 * Retrofit endpoints of the text-to-video part; replies come encrypted in a CryptoBean.
 */
interface TextVideoService {

    /** The user's points and counts (BodyResult<UserPointBean>, encrypted). */
    @GET("chat/getUserPoint")
    suspend fun getUserPoint(@Header("token") token: String): CryptoBean
}
