/*
 * Retrofit declarations for two POST endpoints, each sending the stored token as a header and
 * returning an encrypted CryptoBean for the view model to decrypt.
 */
package com.sw.chatgpt.core.text_video.tab_fragment

import com.sw.basiclib.entity.CryptoBean
import retrofit2.http.Header
import retrofit2.http.POST

interface HotSellWorkService {

    @POST("chat/getVideoExamples")
    suspend fun getVideoExamples(
        @Header("token") token: String?,
    ): CryptoBean

    @POST("chat/getVideoCases")
    suspend fun getVideoCases(
        @Header("token") token: String?,
    ): CryptoBean

}
