package com.sw.basiclib.analysis.appstore

import kotlin.jvm.JvmStatic

/**
 * Holds what app-store attribution reports need: the ad id given at init and the latest user
 * token, which SpUser.setToken passes on. Nothing is sent from here; both start as "".
 */
object AppStoreTfHelper {

    /**
     * With private set, only init and updateToken change these, and each call replaces the earlier
     * value.
     */
    var adId: String = ""
        private set

    var token: String = ""
        private set

    @JvmStatic
    fun init(adId: String) {
        this.adId = adId
    }

    @JvmStatic
    fun updateToken(token: String) {
        this.token = token
    }
}
