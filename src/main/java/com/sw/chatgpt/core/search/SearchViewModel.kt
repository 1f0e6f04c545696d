/*
 * Runs three lookups (search by title, hot search data, tools by name) and publishes each result
 * to its own LiveData, after removing entries whose title or name is blocked for the current
 * distribution channel. Each method passes request, success and error lambdas to
 * launchOnlyResultBody. On success the response lists are filtered in place and the same object is
 * then set on the LiveData. On error the LiveData is set to null. The three LiveData fields are
 * independent, so the methods may be called in any order, and a later call overwrites the value
 * left by an earlier one.
 */
package com.sw.chatgpt.core.search

import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.http.ResponseThrowable
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.core.main.create.bean.CreateHotBean
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.tool.bean.ToolBean
import com.sw.chatgpt.core.main.tool.bean.ToolItem
import com.sw.chatgpt.core.search.bean.SearchBean
import com.sw.chatgpt.util.TencentTfHelper

class SearchViewModel : BaseViewModel() {

    /**
     * Holds the filtered search response. Null is posted when the request fails, so observers must
     * treat null as an error, not as an empty result.
     */
    val searchResult = MutableLiveData<SearchBean?>()
    /**
     * Set only by getSearchHotData, and null on failure.
     */
    val searchHotResult = MutableLiveData<CreateHotBean?>()
    /**
     * Set only by getToolByName, and null on failure.
     */
    val getToolByNameResult = MutableLiveData<ToolBean?>()

    /**
     * Searches by title and filters both assistList and createList by channel before publishing.
     * The channel tests form an if/else chain in which the first match wins, so a build on any of
     * the named channels never reaches the Tencent check.
     */
    fun search(title: String) {
        launchOnlyResultBody(
            request = { searchRequest(title) },
            success = {
                if (TextUtils.equals("huawei", ChannelHelper.getChannel())) {
                    // Either list may be null. A null list is skipped and published as it is.
                    if (it.assistList != null) {
                        // Walking the indices from last to first stops removeAt from shifting
                        // entries that have not been visited yet. For a list of size 3 whose items
                        // 0 and 2 match, index 2 is removed first, index 1 is then checked and
                        // still holds the same item, and index 0 is removed, leaving one item.
                        for (index in it.assistList.indices.reversed()) {
                            // Matching is exact and case-sensitive via TextUtils.equals, so a
                            // title with extra text or spaces around it is kept.
                            if (TextUtils.equals("梦境分析", it.assistList[index].title)
                                || TextUtils.equals("星相占卜", it.assistList[index].title)
                                || TextUtils.equals("法律顾问", it.assistList[index].title)
                            ) {
                                // This mutates the response object itself, which is the instance
                                // later posted to searchResult.
                                it.assistList.removeAt(index)
                            }
                        }
                    }
                    if (it.createList != null) {
                        for (index in it.createList.indices.reversed()) {
                            if (TextUtils.equals("梦境分析", it.createList[index].title)
                                || TextUtils.equals("星相占卜", it.createList[index].title)
                                || TextUtils.equals("法律顾问", it.createList[index].title)
                            ) {
                                it.createList.removeAt(index)
                            }
                        }
                    }
                } else if (TextUtils.equals("honor", ChannelHelper.getChannel())) {
                    // Honor removes the same three titles from both lists as the huawei branch
                    // above.
                    if (it.assistList != null) {
                        for (index in it.assistList.indices.reversed()) {
                            if (TextUtils.equals("梦境分析", it.assistList[index].title)
                                || TextUtils.equals("星相占卜", it.assistList[index].title)
                                || TextUtils.equals("法律顾问", it.assistList[index].title)
                            ) {
                                it.assistList.removeAt(index)
                            }
                        }
                    }
                    if (it.createList != null) {
                        for (index in it.createList.indices.reversed()) {
                            if (TextUtils.equals("梦境分析", it.createList[index].title)
                                || TextUtils.equals("星相占卜", it.createList[index].title)
                                || TextUtils.equals("法律顾问", it.createList[index].title)
                            ) {
                                it.createList.removeAt(index)
                            }
                        }
                    }
                } else if (TextUtils.equals("oppo", ChannelHelper.getChannel())) {
                    //oppo过滤内容
                    if (it.assistList != null) {
                        // Oppo blocks a different set of three titles than huawei and honor.
                        // Matching here is exact, unlike the oppo branch in getToolByName, which
                        // uses a substring test for one name.
                        for (index in it.assistList.indices.reversed()) {
                            if (TextUtils.equals("梦境分析", it.assistList[index].title)
                                || TextUtils.equals("论文", it.assistList[index].title)
                                || TextUtils.equals("星相占卜", it.assistList[index].title)
                            ) {
                                it.assistList.removeAt(index)
                            }
                        }
                    }
                    if (it.createList != null) {
                        for (index in it.createList.indices.reversed()) {
                            if (TextUtils.equals("梦境分析", it.createList[index].title)
                                || TextUtils.equals("论文", it.createList[index].title)
                                || TextUtils.equals("星相占卜", it.createList[index].title)
                            ) {
                                it.createList.removeAt(index)
                            }
                        }
                    }
                } else if (TextUtils.equals("vivo", ChannelHelper.getChannel())) {
                    //vivo过滤内容
                    if (it.assistList != null) {
                        // Vivo shares two titles with the huawei set and replaces the third. Both
                        // lists are checked against the same three titles.
                        for (index in it.assistList.indices.reversed()) {
                            if (TextUtils.equals("梦境分析", it.assistList[index].title)
                                || TextUtils.equals("星相占卜", it.assistList[index].title)
                                || TextUtils.equals("学习工作", it.assistList[index].title)
                            ) {
                                it.assistList.removeAt(index)
                            }
                        }
                    }
                    if (it.createList != null) {
                        for (index in it.createList.indices.reversed()) {
                            if (TextUtils.equals("梦境分析", it.createList[index].title)
                                || TextUtils.equals("星相占卜", it.createList[index].title)
                                || TextUtils.equals("学习工作", it.createList[index].title)
                            ) {
                                it.createList.removeAt(index)
                            }
                        }
                    }
                } else if (TencentTfHelper.isTencentTf()) {
                    //tencent渠道
                    if (it.assistList != null) {
                        // Reached only when the channel matched none of huawei, honor, oppo or
                        // vivo and TencentTfHelper reports a Tencent build.
                        for (index in it.assistList.indices.reversed()) {
                            if (TextUtils.equals("论文", it.assistList[index].title)
                                || TextUtils.equals("作文", it.assistList[index].title)
                                || TextUtils.equals("学习计划", it.assistList[index].title)
                            ) {
                                it.assistList.removeAt(index)
                            }
                        }
                    }
                    // createList is checked against two titles here while assistList above is
                    // checked against three, so an entry titled 作文 stays in createList.
                    if (it.createList != null) {
                        for (index in it.createList.indices.reversed()) {
                            if (TextUtils.equals("论文", it.createList[index].title)
                                || TextUtils.equals("学习计划", it.createList[index].title)
                            ) {
                                it.createList.removeAt(index)
                            }
                        }
                    }
                }
                searchResult.value = it
            },
            error = {
                searchResult.value = null
            },
            complete = {
            }, isShowDialog = false
        )
    }

    /**
     * Loads hot search data. Only the oppo channel filters it, removing exact title matches from
     * list, and every other channel receives the response unchanged.
     */
    fun getSearchHotData() {
        launchOnlyResultBody(
            request = { searchHotRequest() },
            success = {
                if (TextUtils.equals("oppo", ChannelHelper.getChannel())) {
                    // The reverse order means a removal never skips the element that followed the
                    // removed one.
                    for (index in it.list.indices.reversed()) {
                        if (TextUtils.equals("论文", it.list[index].title)) {
                            it.list.removeAt(index)
                        }
                    }
                }
                searchHotResult.value = it
            },
            error = {
                searchHotResult.value = null
            },
            complete = {
            }, isShowDialog = false
        )
    }

    /**
     * Looks up tools by name and removes blocked names per channel before publishing. Bytedance
     * appears only here, not in search, so its filter applies to this lookup alone.
     */
    fun getToolByName(name: String) {
        launchOnlyResultBody(
            request = { toolByNameRequest(name) },
            success = {
                if (TextUtils.equals("bytedance", ChannelHelper.getChannel()) && it.list != null) {
                    //对医疗问诊过滤
                    for (index in it.list.indices.reversed()) {
                        // Bytedance removes four names, each by exact match.
                        if (TextUtils.equals("医疗顾问", it.list[index].name) || TextUtils.equals("星相占卜", it.list[index].name) || TextUtils.equals("解梦", it.list[index].name) || TextUtils.equals("占星家", it.list[index].name)) {
                            it.list.removeAt(index)
                        }
                    }
                } else if (TextUtils.equals("oppo", ChannelHelper.getChannel()) && it.list != null) {
                    //oppo渠道
                    for (index in it.list.indices.reversed()) {
                        // Because contains is a substring test, any name that includes 论文, with
                        // any prefix or suffix, is removed, while the other two names must match
                        // exactly.
                        if (it.list[index].name.contains("论文") || TextUtils.equals("解梦", it.list[index].name) || TextUtils.equals("占星家", it.list[index].name)) {
                            it.list.removeAt(index)
                        }
                    }
                } else if (TextUtils.equals("huawei", ChannelHelper.getChannel()) && it.list != null) {
                    //华为渠道
                    for (index in it.list.indices.reversed()) {
                        // Huawei and honor drop the same three names.
                        if (TextUtils.equals("解梦", it.list[index].name) || TextUtils.equals("占星家", it.list[index].name) || TextUtils.equals("法律顾问", it.list[index].name)) {
                            it.list.removeAt(index)
                        }
                    }
                } else if (TextUtils.equals("honor", ChannelHelper.getChannel()) && it.list != null) {
                    //荣耀渠道
                    for (index in it.list.indices.reversed()) {
                        if (TextUtils.equals("解梦", it.list[index].name) || TextUtils.equals("占星家", it.list[index].name) || TextUtils.equals("法律顾问", it.list[index].name)) {
                            it.list.removeAt(index)
                        }
                    }
                } else if (TextUtils.equals("vivo", ChannelHelper.getChannel()) && it.list != null) {
                    //vivo渠道
                    for (index in it.list.indices.reversed()) {
                        // Vivo drops only two names.
                        if (TextUtils.equals("解梦", it.list[index].name) || TextUtils.equals("占星家", it.list[index].name)) {
                            it.list.removeAt(index)
                        }
                    }
                } else if (TencentTfHelper.isTencentTf()) {
                    //tencent渠道
                    for (index in it.list.indices.reversed()) {
                        // Both checks are substring tests, so any name containing either word is
                        // removed.
                        if (it.list[index].name.contains("论文") || it.list[index].name.contains("作文")) {
                            it.list.removeAt(index)
                        }
                    }
                }
                getToolByNameResult.value = it
            },
            error = {
                getToolByNameResult.value = null
            },
            complete = {
            }, isShowDialog = false
        )
    }
}
