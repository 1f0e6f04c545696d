/*
 * Declares the user-account HTTP calls as a Retrofit interface whose suspend functions must be
 * called from a coroutine and return the decoded response wrapper. Every call except login sends a
 * session token in the "token" header, and the body maps are serialized by whatever converter the
 * Retrofit instance uses.
 */
package com.sw.chatgpt.core.user

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.core.cash.bean.InviteListBean
import com.sw.chatgpt.core.user.bean.ChatPraiseBean
import com.sw.chatgpt.core.user.bean.ChatPraiseRecordBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface UserCenterService {

    @POST("chat/getAlipayInfo")
    suspend fun getAlipayInfo(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<AliLoginInfoBean>

    /**
     * Unlike every other call here, login sends no token header, so it is the one call that can
     * run before a token exists.
     */
    @POST("chat/loginByPoint")
    suspend fun login(@Body map: HashMap<String, Any>): BodyResult<LoginBean>

    @POST("chat/sendCaptcha")
    suspend fun sendCaptcha(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    @POST("chat/addTryCountByPraise")
    suspend fun addTryCountByPraise(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    /**
     * These token-only POSTs send no body; the result is reported only through the NoBodyResult
     * wrapper.
     */
    @POST("chat/chatCheckStore")
    suspend fun chatCheckStore(@Header("token") token: String): NoBodyResult

    @POST("chat/migrateToPoint")
    suspend fun check_migrateToPoint(@Header("token") token: String): NoBodyResult

    /**
     * getChatPraise is the only GET, and its sole input travels in the header.
     */
    @GET("chat/getChatPraise")
    suspend fun getChatPraise(@Header("token") token: String): BodyResult<ChatPraiseBean>

    @POST("chat/hasChatPraiseRecord")
    suspend fun hasChatPraiseRecord(@Header("token") token: String): BodyResult<ChatPraiseRecordBean>

    @POST("chat/addTryCountByAD")
    suspend fun addTryCountByAd(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    @POST("chat/getInvitedList")
    suspend fun getInvitedList(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<InviteListBean>

    @POST("chat/addTryCountByInvite")
    suspend fun addTryCountByInvite(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult

    /**
     * Returns the count limits wrapped in BodyResult, authenticated by the token alone.
     */
    @POST("chat/getLimitCount")
    suspend fun getLimitCount(@Header("token") token: String): BodyResult<CountLimitBean>
}
