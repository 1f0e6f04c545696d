package com.sw.chatgpt.core.main.chat

import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.chatgpt.bean.ViolationInfoAlterBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Calls about the account's conduct: its violation state, and complaints about generated content.
 */
interface ChatService {
    /**
     * 查询违规信息
     */
    @POST("chat/searchViolationInfo")
    suspend fun searchViolationInfo(@Header("token") token: String): BodyResult<ViolationInfoAlterBean>

    /**
     * 投诉
     */
    @POST("chat/addComplaint")
    suspend fun addComplaint(@Header("token") token: String, @Body map: HashMap<String, Any>): NoBodyResult
}
