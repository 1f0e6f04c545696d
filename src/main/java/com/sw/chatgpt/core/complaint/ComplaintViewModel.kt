/*
 * Sends a complaint through ChatService with the saved token. Success posts true to
 * addComplaintResult, and a failure toasts the ResponseThrowable's errMsg.
 */
package com.sw.chatgpt.core.complaint

import androidx.lifecycle.MutableLiveData
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.main.chat.ChatService
import com.sw.chatgpt.http.RetrofitUtils

class ComplaintViewModel : BaseViewModel() {
    val addComplaintResult = MutableLiveData<Boolean>()

    fun addComplaint(reason: String, content: String) {
        // The reply carries no payload. The reason and the description travel in the request body
        // map under the keys reason and content.
        launchNoResultBody({
            RetrofitUtils.getService(ChatService::class.java)
                .addComplaint(SpUser.getToken(), hashMapOf<String, Any>("reason" to reason, "content" to content))
        }, {
            addComplaintResult.value = true
        }, {
            ToastUtil.show(it.errMsg)
        })
    }
}
