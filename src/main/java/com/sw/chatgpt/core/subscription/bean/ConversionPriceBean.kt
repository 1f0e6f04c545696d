package com.sw.chatgpt.core.subscription.bean

/**
 * The price of turning the user's timed membership into a permanent one.
 */
class ConversionPriceBean {
    /**
     * Both stay 0 when the backend leaves them out.
     */
    var money = 0
    var oldMoney = 0
}
