/*
 * Fetches three assistant lists through Api.getAppService() and publishes each to its own
 * MutableLiveData. On success observers receive the response body, and on failure they receive
 * null, so every observer must handle null. getAssistantsByType also edits the returned list in
 * place by distribution channel before publishing it. All three calls pass an empty block and
 * false as the last two arguments of launchOnlyResultBody.
 */
package com.sw.chatgpt.core.main.assistant

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.core.main.assistant.bean.AssistantBean
import com.sw.chatgpt.core.main.assistant.bean.AssistantTypeBean
import com.sw.chatgpt.core.main.assistant.bean.DrawAssistantBean
import com.sw.chatgpt.util.TencentTfHelper

class AssistantViewModel: BaseViewModel() {
    //创建LiveData
    val getAIAssistTypesResult = MutableLiveData<AssistantTypeBean>()
    /**
     * Set to null on request failure, as are the other two results.
     */
    val getAssistantsByTypeResult = MutableLiveData<AssistantBean>()
    val getDrawAssistsResult = MutableLiveData<DrawAssistantBean>()


    //获取ai助手类型
    fun getAIAssistTypes() {
        launchOnlyResultBody(
            { Api.getAppService().getAIAssistTypes() },
            {
                getAIAssistTypesResult.value = it
            },
            {
                getAIAssistTypesResult.value = null
            },
            {},
            false
        )
    }

    //获取指定一级类型助手
    fun getAssistantsByType(id: Int) {
        // The type id is wrapped in AssistantTypeIdRequestBody before it is sent.
        launchOnlyResultBody(
            { Api.getAppService().getAssistantsByType(AssistantTypeIdRequestBody(id)) },
            {
                //华为、荣耀、oppo、vivo渠道屏蔽星相占卜、法律顾问
                if (TextUtils.equals("huawei", ChannelHelper.getChannel()) || TextUtils.equals("honor", ChannelHelper.getChannel())
                    || TextUtils.equals("oppo", ChannelHelper.getChannel()) || TextUtils.equals("vivo", ChannelHelper.getChannel())){
                    if (it.list != null) {
                        // Indices are walked from last to first so that removeAt does not shift
                        // items not yet checked. For example, in [A, B, C] with B and C matching,
                        // a forward pass would remove index 1 and then read index 2 of a two-item
                        // list and throw; the reversed pass removes 2, then 1, leaving [A].
                        for (i in it.list.indices.reversed()) {
                            if (TextUtils.equals("星相占卜",it.list[i].title) || TextUtils.equals("法律顾问",it.list[i].title)) {
                                it.list.removeAt(i)
                            }
                        }
                    }
                }else if (TextUtils.equals("bytedance", ChannelHelper.getChannel())){
                    if (it.list != null) {
                        for (i in it.list.indices.reversed()) {
                            // Titles are matched by exact string equality, so a title with extra
                            // spaces or a different wording stays in the list.
                            if (TextUtils.equals("心理医生",it.list[i].title) || TextUtils.equals("医疗顾问",it.list[i].title) || TextUtils.equals("星相占卜",it.list[i].title)) {
                                it.list.removeAt(i)
                            }
                        }
                    }
                }else if (TencentTfHelper.isTencentTf()){
                    if (it.list != null) {
                        for (i in it.list.indices.reversed()) {
                            if (TextUtils.equals("法律顾问",it.list[i].title)) {
                                // This entry is kept and only its subtitle text is replaced,
                                // unlike the removal branches.
                                it.list[i].subTitle = "您好，我是您的法律顾问，可以帮您解决一些法律问题"
                            }else if (TextUtils.equals("学习顾问",it.list[i].title)) {
                                it.list.removeAt(i)
                            }
                        }
                    }
                }
                // Publishing after the edits means observers never see the removed entries.
                getAssistantsByTypeResult.value = it
            },
            {
                getAssistantsByTypeResult.value = null
            },
            {},
            false
        )
    }

    //获取绘画助手
    fun getDrawAssists() {
        // Unlike getAssistantsByType, the draw assistants are published as received, with no
        // channel filtering.
        launchOnlyResultBody(
            { Api.getAppService().getDrawAssists() },
            {
                getDrawAssistsResult.value = it
            },
            {
                getDrawAssistsResult.value = null
            },
            {},
            false
        )
    }

}
