package com.sw.basiclib.advertisement.config

/**
 * Plain stand-in for the ad service's switches: ads are a service that is not rebuilt here, so
 * there is no open ad, the app is not in review mode and no customer phone is configured.
 */
object AdConfig {
    @JvmField
    var OPEN_AD = false

    @JvmField
    var IS_SH = false

    @JvmField
    var OPEN_WECHAT_AND_AD = false

    @JvmField
    var CUSTOMER_PHONE = ""
}
