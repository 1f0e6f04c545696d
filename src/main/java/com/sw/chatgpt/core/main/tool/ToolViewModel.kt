/*
 * Loads the AI tool categories, and the tools of one category, from ApiRequest through
 * launchOnlyResultBody, and publishes each result to its own MutableLiveData. Before the tool list
 * is published, it is pruned in place by tool name. The names dropped depend on the channel that
 * ChannelHelper reports. If the channel matches none of the named ones, the rule depends on
 * TencentTfHelper.isTencentTf() instead.
 */
package com.sw.chatgpt.core.main.tool

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.core.main.tool.bean.ToolBean
import com.sw.chatgpt.core.main.tool.bean.ToolTypeBean
import com.sw.chatgpt.util.TencentTfHelper

class ToolViewModel : BaseViewModel() {

    /**
     * Holds the latest category response; the failure callback writes null, so observers must
     * handle a null value.
     */
    val getAIToolTypesResult: MutableLiveData<ToolTypeBean?> = MutableLiveData()

    fun getAIToolTypes() {
        launchOnlyResultBody(
            { ApiRequest.getAIToolTypes() },
            { getAIToolTypesResult.value = it },
            { getAIToolTypesResult.value = null },
            {},
            false
        )
    }

    /**
     * Holds the latest tool list after pruning, or null once the failure callback has run.
     */
    val getToolByTypeResult: MutableLiveData<ToolBean?> = MutableLiveData()

    fun getAssistantsByType(id: Int) {
        launchOnlyResultBody(
            { ApiRequest.getAssistantsByType(id) },
            {
                // Hide tools that some distribution channels do not allow
                if (TextUtils.equals("bytedance", ChannelHelper.getChannel()) && it.list != null) {
                    // The channel checks form an else-if chain, so at most one rule set runs.
                    // Walking from the last index down keeps removeAt from shifting items not yet
                    // visited: for names [论文写作, 翻译, 解梦], i=2 removes 解梦, i=1 keeps 翻译 and i=0
                    // removes 论文写作, leaving [翻译].
                    for (i in it.list.size - 1 downTo 0) {
                        // A name is dropped if it contains 论文 anywhere, while the other two names
                        // must match exactly.
                        if (it.list[i].name.contains("论文") || TextUtils.equals("解梦", it.list[i].name)
                            || TextUtils.equals("占星家", it.list[i].name)
                        ) {
                            it.list.removeAt(i)
                        }
                    }
                } else if (TextUtils.equals("oppo", ChannelHelper.getChannel()) && it.list != null) {
                    for (i in it.list.size - 1 downTo 0) {
                        if (it.list[i].name.contains("论文") || TextUtils.equals("解梦", it.list[i].name)
                            || TextUtils.equals("占星家", it.list[i].name)
                        ) {
                            it.list.removeAt(i)
                        }
                    }
                } else if (TextUtils.equals("huawei", ChannelHelper.getChannel()) && it.list != null) {
                    for (i in it.list.size - 1 downTo 0) {
                        // This rule set and the next two match names exactly only, with no
                        // substring test.
                        if (TextUtils.equals("解梦", it.list[i].name)
                            || TextUtils.equals("占星家", it.list[i].name)
                            || TextUtils.equals("法律顾问", it.list[i].name)
                        ) {
                            it.list.removeAt(i)
                        }
                    }
                } else if (TextUtils.equals("honor", ChannelHelper.getChannel()) && it.list != null) {
                    for (i in it.list.size - 1 downTo 0) {
                        if (TextUtils.equals("解梦", it.list[i].name)
                            || TextUtils.equals("占星家", it.list[i].name)
                            || TextUtils.equals("法律顾问", it.list[i].name)
                        ) {
                            it.list.removeAt(i)
                        }
                    }
                } else if (TextUtils.equals("vivo", ChannelHelper.getChannel()) && it.list != null) {
                    for (i in it.list.size - 1 downTo 0) {
                        if (TextUtils.equals("解梦", it.list[i].name)
                            || TextUtils.equals("占星家", it.list[i].name)
                        ) {
                            it.list.removeAt(i)
                        }
                    }
                } else if (TencentTfHelper.isTencentTf()) {
                    for (i in it.list.size - 1 downTo 0) {
                        // This rule runs only when the channel is none of the five above, and it
                        // drops any name containing either text.
                        if (it.list[i].name.contains("论文")|| it.list[i].name.contains("作文")) {
                            it.list.removeAt(i)
                        }
                    }
                }
                // Observers receive the same response object, already pruned.
                getToolByTypeResult.value = it
            },
            {
                getToolByTypeResult.value = null
            },
            {},
            false
        )
    }
}
