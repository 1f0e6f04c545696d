/*
 * Gives WordPaintViewModel the same violation lookup as the picture view model: one suspending
 * request with the stored token, returning the wrapped result.
 */
package com.sw.chatgpt.core.paint.draw.model

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.BodyResult
import com.sw.chatgpt.bean.ViolationInfoAlterBean
import com.sw.chatgpt.core.main.chat.ChatService
import com.sw.chatgpt.http.RetrofitUtils

suspend fun WordPaintViewModel.searchViolationInfo(): BodyResult<ViolationInfoAlterBean> {
    // Must be called from a coroutine, since both this function and the service call suspend.
    return RetrofitUtils.getService(ChatService::class.java)
        .searchViolationInfo(SpUser.getToken())
}
