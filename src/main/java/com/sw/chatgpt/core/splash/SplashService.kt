/*
 * Retrofit suspend POST endpoints used by the splash flow: chat config that yields the open-ad
 * bean, backup-log submission, login by point and AI sound. The first three send a caller-built
 * map as the request body.
 */
package com.sw.chatgpt.core.splash

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.DataResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.basiclib.entity.OpenAdBean
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.util.sound.SoundBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.POST

interface SplashService {
    @POST("chat/getChatConfig")
    suspend fun showAd(@Body map: HashMap<String, Any>): DataResult<OpenAdBean>

    @POST("chat/submitBackupLog")
    suspend fun submitBackupLog(@Body map: HashMap<String, Any>): NoBodyResult

    @POST("chat/loginByPoint")
    suspend fun login(@Body map: HashMap<String, Any>): BodyResult<LoginBean>

    @POST("chat/getAiSound")
    suspend fun getAiSound(): BodyResult<SoundBean>

}
