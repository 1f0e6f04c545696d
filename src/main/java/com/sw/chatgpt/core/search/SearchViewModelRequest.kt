/*
 * Three suspend extensions on SearchViewModel. Each fetches CreateService from RetrofitUtils and
 * passes the stored token as the first argument. A search sends its title under the key "title",
 * and the tool lookup sends its name under "name". The hot list takes the token alone.
 */
package com.sw.chatgpt.core.search

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.BodyResult
import com.sw.chatgpt.core.create.CreateService
import com.sw.chatgpt.core.main.create.bean.CreateHotBean
import com.sw.chatgpt.core.main.tool.bean.ToolBean
import com.sw.chatgpt.core.search.bean.SearchBean
import com.sw.chatgpt.http.RetrofitUtils

/** The requests SearchViewModel makes; the token is read at each call. */
suspend fun SearchViewModel.searchRequest(title: String): BodyResult<SearchBean> =
    RetrofitUtils.getService(CreateService::class.java).search(SpUser.getToken(), hashMapOf<String, Any>("title" to title))

suspend fun SearchViewModel.searchHotRequest(): BodyResult<CreateHotBean> =
    RetrofitUtils.getService(CreateService::class.java).searchHot(SpUser.getToken())

/**
 * Answers with ToolBean. SearchActivity calls it with the same text as searchRequest.
 */
suspend fun SearchViewModel.toolByNameRequest(name: String): BodyResult<ToolBean> =
    RetrofitUtils.getService(CreateService::class.java).getToolByName(SpUser.getToken(), hashMapOf<String, Any>("name" to name))
