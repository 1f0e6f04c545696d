package com.sw.basiclib.entity

/**
 * Server reply with no payload: only resultCode, where 1 means success, and resultMsg.
 */
class NoBodyResult(
    val resultCode: Int = 0,
    val resultMsg: String = ""
)
