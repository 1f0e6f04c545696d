package com.sw.chatgpt.core.main.tool.bean

/** An AI tool. */
class ToolItem {
    /**
     * Both fields are val with defaults, so only reflection-based parsing sets other values.
     */
    val id: Int = 0
    val name: String = ""
}
