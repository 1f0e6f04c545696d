package com.sw.chatgpt.core.subscription.bean

/**
 * The picture the backend picks for the top of the subscription screen.
 */
class RandomImgBean {
    /**
     * Null when the backend sends no picture.
     */
    var imgUrl: String? = null
}
