package com.sw.basiclib.advertisement.config

/**
 * Plain stand-in for the ad service's switches: ads are a service that is not rebuilt here, so
 * there is no open ad, the app is not in review mode, the pay-and-ad switch that goes with that
 * mode is on (a non-member is offered membership) and no customer phone is configured.
 */
object AdConfig {
    @JvmField
    var OPEN_AD = false

    @JvmField
    var IS_SH = false

    @JvmField
    var OPEN_WECHAT_AND_AD = true

    @JvmField
    var CUSTOMER_PHONE = ""
}
