package com.sw.chatgpt.core.subscription.bean

/**
 * The user's membership: status "2" for a timed member, type the membership type (3 quarterly, 5 weekly, ...).
 */
class VipLevelBean {
    /**
     * Strings as sent, so compare with "2", not 2.
     */
    var status: String? = null
    var type: String? = null
    var outDate: String? = null
}
