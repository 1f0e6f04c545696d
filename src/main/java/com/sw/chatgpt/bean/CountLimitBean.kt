package com.sw.chatgpt.bean

/** The user's free tries of each kind and points, as the backend holds them now. */
class CountLimitBean {
    val countLimit: Int = 0
    val drawLimit: Int = 0
    val toolLimit: Int = 0
    val assistLimit: Int = 0
    val aiLimit: Int = 0
    val callLimit: Int = 0
    val userPoint: Int = 0
}
