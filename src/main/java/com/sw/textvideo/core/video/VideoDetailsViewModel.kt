/*
 * Sends the AI create request with the saved user token and turns the outcome into a Boolean on
 * getAICreateResult, which VideoDetailActivity observes.
 */
package com.sw.textvideo.core.video

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.text_video.TextVideoService
import com.sw.chatgpt.http.RetrofitUtils

class VideoDetailsViewModel : BaseViewModel() {

    val getAICreateResult = MutableLiveData<Boolean>()

    fun getAICreate() {
        launchNoResultBody({
            RetrofitUtils.getService(TextVideoService::class.java).getAiCreate(SpUser.getToken())
        }, {
            // The second block reports true and the third reports false.
            getAICreateResult.value = true
        }, {
            getAICreateResult.value = false
        }, {}, false)
    }

}
