package com.sw.chatgpt.core.search.bean

import com.sw.chatgpt.core.main.assistant.bean.AssistantItem
import com.sw.chatgpt.core.main.create.bean.CreateItem

/** What a search by title found: assistants and writing templates. */
class SearchBean {
    /**
     * Either list may be null. The search screen treats null like empty.
     */
    val assistList: MutableList<AssistantItem>? = null
    val createList: MutableList<CreateItem>? = null
}
