package com.sw.chatgpt.core.subscription.bean

/**
 * A WeChat order made by the backend: the fields of the WeChat pay request, prepayId also to query it by.
 */
class WXOrderBean {
    var prepayId: String? = null
    var nonceStr: String? = null
    /**
     * A missing timestamp stays 0 and goes out as "0".
     */
    var timestamp: Long = 0
    var sign: String? = null
}
