package com.sw.chatgpt.core.subscription.bean

/**
 * An Alipay order made by the backend: orderId to query it by, orderStr for the Alipay SDK.
 */
class AliOrderBean {
    var orderId: String? = null
    /**
     * Passed to payV2 as it is. Empty when the backend sent none.
     */
    var orderStr: String = ""
}
