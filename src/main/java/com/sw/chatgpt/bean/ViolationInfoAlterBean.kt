package com.sw.chatgpt.bean

/**
 * The account's violation state: how many violations, and the time span in which it is banned
 * from sending (silence true while it is).
 */
class ViolationInfoAlterBean(
    val violationCount: Int = 0,
    val silence: Boolean = false,
    val violationStartTime: String = "",
    val violationEndTime: String = ""
)
