/*
 * Fetches the description helper's examples and words with the user's token and publishes them
 * through paintDescResult; a failure is shown as a toast and leaves paintDescResult unchanged.
 */
package com.sw.chatgpt.core.paint.paint

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.paint.bean.PaintDescBean

/**
 * The description helper's examples and words (chat/getAiDrawWords).
 */
class PaintDescViewModel : BaseViewModel() {
    val paintDescResult = MutableLiveData<PaintDescBean>()

    fun getPaintDesc() {
        launchOnlyResultBody({ paintService().getTencentAiDrawWords(SpUser.getToken()) }, {
            paintDescResult.value = it
        }, { showError(it) })
    }
}
