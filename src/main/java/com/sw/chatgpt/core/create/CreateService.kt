/*
 * Retrofit interface for the writing features. Each suspend call posts to a chat/ path with the
 * user's token as a header. It returns a BodyResult whose resultCode the caller checks before
 * reading resultBody.
 */
package com.sw.chatgpt.core.create

import com.sw.basiclib.entity.BodyResult
import com.sw.chatgpt.core.main.create.bean.CreateHotBean
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.main.tool.bean.ToolBean
import com.sw.chatgpt.core.search.bean.SearchBean
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/** The writing templates, search and tool lookup; every call takes the token header. */
interface CreateService {

    @POST("chat/getAICreateTypes")
    suspend fun getAICreateTypes(@Header("token") token: String): BodyResult<CreateTypeBean>

    @POST("chat/getAICreateListsByType")
    suspend fun getAICreateListsByType(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<CreateHotBean>

    @POST("chat/search")
    suspend fun search(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<SearchBean>

    /**
     * Returns the same CreateHotBean type as the per-type template list.
     */
    @POST("chat/getSearchHot")
    suspend fun searchHot(@Header("token") token: String): BodyResult<CreateHotBean>

    /**
     * Looks up one tool by the name sent in the body map.
     */
    @POST("chat/getToolByName")
    suspend fun getToolByName(@Header("token") token: String, @Body map: HashMap<String, Any>): BodyResult<ToolBean>
}
