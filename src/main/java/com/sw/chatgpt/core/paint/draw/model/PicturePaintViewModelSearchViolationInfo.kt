/*
 * Asks the chat service for violation information tied to the user token kept in SpUser, returning
 * the wrapped BodyResult unchanged.
 */
package com.sw.chatgpt.core.paint.draw.model

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.BodyResult
import com.sw.chatgpt.bean.ViolationInfoAlterBean
import com.sw.chatgpt.core.main.chat.ChatService
import com.sw.chatgpt.http.RetrofitUtils

suspend fun PicturePaintViewModel.searchViolationInfo(): BodyResult<ViolationInfoAlterBean> {
    // The token is read on every call, so each request carries whatever value is stored at that
    // moment.
    return RetrofitUtils.getService(ChatService::class.java)
        .searchViolationInfo(SpUser.getToken())
}
