package com.sw.chatgpt.core.main.tool.bean

/** A list of AI tools. */
class ToolBean {
    /**
     * Starts empty, so a new instance never has a null list.
     */
    val list: MutableList<ToolItem> = ArrayList()
}
