package com.lanrotro.umeng.login

/**
 * A user as a sign-in way gives it: the account id (third-party id, phone number or device id),
 * the name, the avatar URL and the login way (1 WeChat, 2 QQ, 3 device guest, 4 Alipay, 5 phone).
 */
class ThreePlatformUserInfoEntity(
    val uid: String,
    val name: String,
    val iconUrl: String,
    val type: Int
)
