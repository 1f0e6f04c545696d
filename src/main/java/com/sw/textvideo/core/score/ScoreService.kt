/*
 * Declares the backend calls of the points feature as suspend Retrofit POSTs. Each call carries
 * the user's token in the token header. The product list and the points records come back as a
 * CryptoBean that the caller must decrypt. Creating an order returns the WeChat or Alipay order in
 * a BodyResult.
 */
package com.sw.textvideo.core.score

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.CryptoBean
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit endpoints of the points: packages, orders and records. Parameters go as an encrypted
 * map (CryptoOffsiteUtils.encryptMap); packages and records come back encrypted.
 */
interface ScoreService {

    /**
     * This call sends only the token, with no body.
     */
    @POST("chat/getPointProducts")
    suspend fun getPointProducts(@Header("token") token: String): CryptoBean

    @POST("chat/createWxPointOrder")
    suspend fun createWxPointOrder(@Header("token") token: String, @Body map: HashMap<String, String>): BodyResult<WXOrderBean>

    @POST("chat/createAliPointOrder")
    suspend fun createAliPointOrder(@Header("token") token: String, @Body map: HashMap<String, String>): BodyResult<AliOrderBean>

    /**
     * Both order queries return a LoginBean rather than an order type.
     */
    @POST("chat/queryWxPointOrder")
    suspend fun queryWxPointOrder(@Header("token") token: String, @Body map: HashMap<String, String>): BodyResult<LoginBean>

    @POST("chat/queryAlipayPointOrder")
    suspend fun queryAlipayPointOrder(@Header("token") token: String, @Body map: HashMap<String, String>): BodyResult<LoginBean>

    @POST("chat/getPointList")
    suspend fun getPointList(@Header("token") token: String, @Body map: HashMap<String, String>): CryptoBean
}
