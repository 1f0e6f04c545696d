package com.sw.chatgpt.core.main.chat

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.bean.ViolationInfoAlterBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Calls about the account: what it may still do today, its violation state, and complaints about
 * generated content.
 */
interface ChatService {
    /**
     * 查询违规信息
     */
    @POST("chat/searchViolationInfo")
    suspend fun searchViolationInfo(@Header("token") token: String): BodyResult<ViolationInfoAlterBean>

    /**
     * 今日剩余次数与积分
     */
    @POST("chat/getCountLimit")
    suspend fun getCountLimit(@Header("token") token: String): BodyResult<CountLimitBean>

    /**
     * 投诉
     */
    @POST("chat/addComplaint")
    suspend fun addComplaint(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult
}
