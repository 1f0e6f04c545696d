package com.sw.chatgpt.core.user

/**
 * The Alipay user an Alipay auth code stands for (chat/getAlipayInfo).
 */
class AliLoginInfoBean {
    /**
     * null when the reply carries no user, and each field inside may be null too.
     */
    var alipayUserInfo: AlipayUserInfo? = null

    class AlipayUserInfo {
        var userId: String? = null
        var nickName: String? = null
        var avatar: String? = null
    }
}
