package com.sw.chatgpt.bean

/**
 * The user's free tries of each kind and points, as the backend holds them now, with the
 * membership status (1 not a member).
 */
class CountLimitBean {
    /**
     * Defaults to 1, not a member, when the reply has no status.
     */
    val status: Int = 1
    val countLimit: Int = 0
    val drawLimit: Int = 0
    val toolLimit: Int = 0
    val assistLimit: Int = 0
    val aiLimit: Int = 0
    val callLimit: Int = 0
    val userPoint: Int = 0
}
