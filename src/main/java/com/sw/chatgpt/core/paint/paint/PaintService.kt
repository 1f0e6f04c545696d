/*
 * Declares the Retrofit endpoints behind the AI drawing screens: the price configuration, DALLE3
 * and MJ drawing with their queue queries, image lists and two levels of style tags, deletion of
 * records, Tencent text-to-image and image-to-image with styles, words, records and details, an
 * image check upload and the square categories. Every call is a suspend POST that sends the
 * caller's token in the "token" header. Most calls also send a HashMap body. Results come back in
 * one of three wrappers: BodyResult<T> with a typed bean, DataResult<String> with a raw string
 * payload, or NoBodyResult.
 */
package com.sw.chatgpt.core.paint.paint

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.DataResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.chatgpt.core.paint.bean.CharacterPaintRecordBean
import com.sw.chatgpt.core.paint.bean.CharacterPaintResultBean
import com.sw.chatgpt.core.paint.bean.PaintDescBean
import com.sw.chatgpt.core.paint.bean.PaintDrawIdBean
import com.sw.chatgpt.core.paint.bean.PaintHotBean
import com.sw.chatgpt.core.paint.bean.PaintPlazaTypeBean
import com.sw.chatgpt.core.paint.bean.PaintStyleBean
import com.sw.chatgpt.core.paint.bean.PaintUpLoadBean
import com.sw.chatgpt.core.paint.bean.PicturePaintRecordBean
import com.sw.chatgpt.core.paint.bean.PicturePaintResultBean
import com.sw.chatgpt.core.paint.draw.bean.PaintConfigBean
import com.sw.chatgpt.core.paint.draw.dalle3.bean.DallePaintBean
import com.sw.chatgpt.core.paint.draw.dalle3.bean.DallePaintDataBean
import com.sw.chatgpt.core.paint.draw.mj.bean.MjPaintResultBean

import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Retrofit generates the implementation at runtime. Each HashMap<String, Any> body is serialized
 * by whatever converter the Retrofit instance was built with, and the interface does not fix its
 * keys, so callers must supply the keys the server expects. Some method pairs post to the same
 * path: the MJ and DALLE3 description-by-id calls, the description calls, the first-level style
 * calls and the second-level style calls. verifyImg is the only multipart call, with a single file
 * part. Because these suspend methods return the body type directly, Retrofit throws HttpException
 * for a non-2xx response instead of returning a wrapper.
 */
interface PaintService {
    /**
     * AI绘图价格
     */
    @POST("chat/getIntegralConfig")
    suspend fun getPaintConfig(
        @Header("token") token: String
    ): BodyResult<PaintConfigBean>

    /**
     * 描述插图 MJ
     */
    @POST("chat/getArticleInfoById")
    suspend fun getMjDescContentIdResult(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): DataResult<String>

    /**
     * 描述插图
     */
    @POST("chat/getPicToArticleInfo")
    suspend fun getMjDescContentResult(
        @Header("token") token: String
    ): DataResult<String>

    /** -----------------------------------DALLE3------------------------------------*/
    /**
     * 描述插图 DALLE3
     */
    @POST("chat/getArticleInfoById")
    suspend fun getDalleDescContentIdResult(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): DataResult<String>

    /**
     * 描述插图
     */
    @POST("chat/getPicToArticleInfo")
    suspend fun getDalleDescContentResult(
        @Header("token") token: String
    ): DataResult<String>

    /**
     * 绘图 DALLE3
     */
    @POST("chat/aiDraw3ByPoint")
    suspend fun getDallePaintSend(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<DallePaintBean>


    /**
     * 队列情况 DALLE3
     */
    @POST("chat/queryAiDraw3Info")
    suspend fun getDallePaintSendResult(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<DallePaintDataBean>

    /**
     * 图片列表 DALLE3
     */
    @POST("chat/getAiDraw3InfoPage")
    suspend fun getDalleImgList(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): DataResult<String>

    /**
     * 一级标签 DALLE3
     */
    @POST("chat/getDrawStyle")
    suspend fun getDallePaintStyle(@Header("token") token: String): DataResult<String>

    /**
     * 二级标签 DALLE3
     */
    @POST("chat/getDrawStyleChild")
    suspend fun getDallePaintStyleChild(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): DataResult<String>

    /** -----------------------------------DALLE3------------------------------------*/


    /** -----------------------------------MJ------------------------------------*/
    /**
     * 绘图 MJ
     */
    @POST("chat/aiDraw4ByPoint")
    suspend fun getMjPaintSend(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<PaintDrawIdBean>

    /**
     * 队列情况 MJ
     */
    @POST("chat/queryAiDraw4Info")
    suspend fun getMjPaintSendResult(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<MjPaintResultBean>


    /**
     * 图片列表 MJ
     */
    @POST("chat/getAiDraw4InfoPage")
    suspend fun getMjImgList(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): DataResult<String>

    /**
     * 一级标签 MJ
     */
    @POST("chat/getDrawStyle")
    suspend fun getMjPaintStyle(@Header("token") token: String): DataResult<String>

    /**
     * 二级标签 MJ
     */
    @POST("chat/getDrawStyleChild")
    suspend fun getMjPaintStyleChild(
        @Header("token") token: String,
        @Body map: HashMap<String, Any>
    ): DataResult<String>
    /** -----------------------------------MJ------------------------------------*/

    /**
     * 删除全部记录
     */
    @POST("chat/deleteAIDrawRecordAll")
    suspend fun deleteAIDrawRecordAll(
        @Header("token") token: String,
    ): NoBodyResult

    /**
     * 删除AI绘图资源页面数据
     */
    @POST("chat/deleteAIDrawRecord")
    suspend fun deleteAIDrawRecord(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): NoBodyResult

    /**
     * 获取全部绘图
     */
    @POST("chat/getAllImagesResultByUserId")
    suspend fun getAllPaintDrawInfo(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): DataResult<String>

    /**
     * 删除全部浮窗
     */
    @POST("chat/deleteChatDallRecordByUserId")
    suspend fun deleteDalleDrawRecordAll(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): NoBodyResult

    /**
     * 删除全部浮窗
     */
    @POST("chat/deleteMjRecordByUserId")
    suspend fun deleteMjDrawRecordAll(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): NoBodyResult

    /**
     * 删除DALLE浮窗记录
     */
    @POST("chat/deleteChatDallRecordById")
    suspend fun deleteDalleDrawRecord(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): NoBodyResult

    /**
     * 删除MJ浮窗记录
     */
    @POST("chat/deleteMjRecordById")
    suspend fun deleteMjDrawRecord(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): NoBodyResult


    /** -----------------------------------腾讯------------------------------------*/
    /**
     * 绘图风格
     */
    @POST("chat/getAiDrawStyles")
    suspend fun getTencentAiDrawStyle(
        @Header("token") token: String
    ): BodyResult<PaintStyleBean>

    /**
     * 绘图示例和热词
     */
    @POST("chat/getAiDrawWords")
    suspend fun getTencentAiDrawWords(
        @Header("token") token: String
    ): BodyResult<PaintDescBean>

    /**
     * 绘图
     */
    @POST("chat/tencentAiDrawByPoint")
    suspend fun tencentAiDraw(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<PaintDrawIdBean>

    /**
     * 热词
     */
    @POST("chat/getAiDrawHotWords")
    suspend fun getTencentAiDrawHotWord(
        @Header("token") token: String
    ): BodyResult<PaintHotBean>

    /**
     * 绘图记录
     */
    @POST("chat/getUserTencentAiDrawList")
    suspend fun getTencentAiDrawInfo(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<CharacterPaintRecordBean>


    /**
     * 绘图详情
     */
    @POST("chat/getTencentAiDrawInfo")
    suspend fun getTencentAiDrawInfoById(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<CharacterPaintResultBean>

    /**
     * 图生图风格
     */
    @POST("chat/getImgToImgStyles")
    suspend fun getImgToImgStyles(
        @Header("token") token: String
    ): BodyResult<PaintStyleBean>

    /**
     * 图生图
     */
    @POST("chat/tencentImgToImgByPoint")
    suspend fun tencentImgToTmg(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<PaintDrawIdBean>

    /**
     * 图生图-记录
     */
    @POST("chat/getUserTencentImgToImgList")
    suspend fun getUserTencentImgToImgList(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<PicturePaintRecordBean>


    /**
     * 删除图生图记录
     */
    @POST("chat/deleteImgToImgRecord")
    suspend fun deleteImgToImgRecord(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): NoBodyResult


    /**
     * 删除全部图生图记录
     */
    @POST("chat/deleteImgToImgRecordAll")
    suspend fun deleteImgToImgRecordAll(
        @Header("token") token: String
    ): NoBodyResult

    /**
     * 图生图详情
     */
    @POST("chat/getImgToImgInfo")
    suspend fun getImgToImgInfo(
        @Header("token") token: String, @Body map: HashMap<String, Any>
    ): BodyResult<PicturePaintResultBean>


    /**
     * 上传校验图片
     */
    @Multipart
    @POST("chat/verifyImg")
    suspend fun verifyImg(
        @Header("token") token: String, @Part file: MultipartBody.Part
    ): BodyResult<PaintUpLoadBean>

    /**
     * 绘图广场分类
     */
    @POST("chat/getDrawSquareType")
    suspend fun getDrawSquareType(
        @Header("token") token: String
    ): BodyResult<PaintPlazaTypeBean>

    /** -----------------------------------腾讯------------------------------------*/
}
