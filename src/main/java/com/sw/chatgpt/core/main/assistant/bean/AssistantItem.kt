package com.sw.chatgpt.core.main.assistant.bean

/** An AI assistant. */
class AssistantItem {
    /**
     * Both fields are val with defaults, so only reflection-based parsing sets other values.
     */
    val id: Int = 0
    val title: String = ""
}
