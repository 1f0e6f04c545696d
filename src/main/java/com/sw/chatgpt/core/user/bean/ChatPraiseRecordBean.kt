package com.sw.chatgpt.core.user.bean

/**
 * How many store reviews the user was rewarded for (chat/hasChatPraiseRecord).
 */
class ChatPraiseRecordBean {
    /**
     * Stays 0 when the reply carries no count.
     */
    val count: Int = 0
}
