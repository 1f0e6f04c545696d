/*
 * Declares the Retrofit endpoints behind the membership purchase flow: a random image, reviews,
 * conversion price, user level and membership price list, then creating Alipay or WeChat orders
 * and querying their outcome. Every call except getRandomImg sends the caller's token in a "token"
 * header. All of them are suspend functions, so they must be called from a coroutine, and each
 * returns the parsed response body.
 */
package com.sw.chatgpt.core.subscription

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.CryptoBean
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.CommentBean
import com.sw.chatgpt.core.subscription.bean.ConversionPriceBean
import com.sw.chatgpt.core.subscription.bean.RandomImgBean
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.core.subscription.bean.WXOrderBean

import java.util.HashMap

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface SubscriptionService {

    @POST("config/randomImg")
    suspend fun getRandomImg(): BodyResult<RandomImgBean>

    @POST("chat/getAppraiseList")
    suspend fun getAppraiseList(@Header("token") token: String) :BodyResult<CommentBean>

    @GET("chat/getConversionPrice")
    suspend fun getConversionPrice(@Header("token") token: String) :BodyResult<ConversionPriceBean>

    /**
     * Unlike the other calls this one returns a CryptoBean rather than a BodyResult, so its caller
     * cannot treat the response in the same way as the rest.
     */
    @GET("chat/getUserLevel")
    suspend fun getUserLevel(@Header("token") token: String) : CryptoBean

    @POST("chat/getMemberMoneyListByAppIdAndChannelNew")
    suspend fun getMemberMoneyList(@Header("token") token: String) : BodyResult<VIPBean>

    //支付宝订单
    @POST("chat/createAliPayOrder")
    suspend fun createAliOrder(@Header("token") token: String,@Body map:HashMap<String,Any>): BodyResult<AliOrderBean>

    /**
     * The keys of the body map are chosen by the caller, and Retrofit serialises the map as the
     * request body with whatever converter the client is built with.
     */
    @POST("chat/createWxOrder")
    suspend fun createWxOrder(@Header("token") token: String,@Body map:HashMap<String, Any>): BodyResult<WXOrderBean>

    /**
     * Takes only the token and no body, unlike createWxOrder, so nothing about the order is sent
     * from here.
     */
    @GET("chat/createWxConversionOrder")
    suspend fun createWxConversionOrder(@Header("token") token: String): BodyResult<WXOrderBean>

    @GET("chat/createAliPayConversionOrder")
    suspend fun createAliPayConversionOrder(@Header("token") token: String): BodyResult<AliOrderBean>


    /**微信查询订阅**/
    @POST("chat/queryWxOrder")
    suspend fun queryWxOrder(@Header("token") token: String,@Body map:HashMap<String,Any>): BodyResult<LoginBean>

    /**阿里查询接口**/
    @POST("chat/queryAlipayOrder")
    suspend fun queryAlipayOrder(@Header("token") token: String,@Body map:HashMap<String,Any>): BodyResult<LoginBean>
}
