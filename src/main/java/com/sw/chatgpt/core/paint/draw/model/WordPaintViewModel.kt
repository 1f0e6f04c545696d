package com.sw.chatgpt.core.paint.draw.model

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.bean.CountLimitBean
import com.sw.chatgpt.bean.ViolationInfoAlterBean
import com.sw.chatgpt.core.paint.bean.PaintHotBean
import com.sw.chatgpt.core.paint.bean.PaintStyleBean
import com.sw.chatgpt.core.paint.paint.loadLimitCount
import com.sw.chatgpt.core.paint.paint.paintService
import com.sw.chatgpt.core.paint.paint.showError
import com.sw.chatgpt.core.paint.draw.model.searchViolationInfo as requestViolationInfo

/**
 * Painting from words: styles, hot words, the user's counts, the violation state, and the painting
 * request itself.
 */
class WordPaintViewModel : BaseViewModel() {
    val getLimitCountResult = MutableLiveData<CountLimitBean>()
    val getPaintStyleResult = MutableLiveData<PaintStyleBean?>()
    val getPaintHotResult = MutableLiveData<PaintHotBean?>()
    val searchViolationInfoResult = MutableLiveData<ViolationInfoAlterBean?>()

    /** first: the painting's id, or -1 when the backend refused it for the counts or points (second says why). */
    val getPaintResult = MutableLiveData<Pair<Int, String>>()

    /**
     * Refreshes the counts; loadLimitCount also saves them to SpUser and posts LimitCountEvent.
     */
    fun getLimitCount() = loadLimitCount(getLimitCountResult)

    fun getPaintStyle() {
        launchOnlyResultBody({ paintService().getTencentAiDrawStyle(SpUser.getToken()) }, {
            getPaintStyleResult.value = it
        }, { showError(it) }, isShowDialog = false)
    }

    fun getPaintHot() {
        launchOnlyResultBody({ paintService().getTencentAiDrawHotWord(SpUser.getToken()) }, {
            getPaintHotResult.value = it
        }, isShowDialog = false)
    }

    fun searchViolationInfo() {
        // The top-level request is imported under another name, because an unqualified
        // searchViolationInfo() here would resolve to this member and call itself.
        launchOnlyResultBody({ requestViolationInfo() }, {
            searchViolationInfoResult.value = it
        }, { showError(it) })
    }

    fun getPaintSend(content: String, resolution: String, style: String) {
        launchOnlyResultBody({
            paintService().tencentAiDraw(
                SpUser.getToken(),
                hashMapOf<String, Any>("content" to content, "resolution" to resolution, "style" to style)
            )
        }, {
            // The id is posted before the counts reload, so the screen can react to the painting
            // first.
            getPaintResult.value = Pair(it.id, "")
            getLimitCount()
        }, {
            // A refusal for counts or points goes to the screen as -1 with the backend's message
            // instead of a toast; any other failure is only toasted.
            if (it.code == LIMIT_REFUSED) getPaintResult.value = Pair(-1, it.errMsg) else showError(it)
        })
    }

    companion object {
        /** The backend's code for a painting refused because the counts or points ran out. */
        const val LIMIT_REFUSED = 2
    }
}
