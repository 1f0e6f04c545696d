package com.sw.chatgpt.advertisement.config

/**
 * Plain stand-in for the ad service's placement settings (the ad service is not rebuilt here): the
 * rewarded-video placement is set, so the screens that offer a rewarded video show it.
 */
class AdConfigManager private constructor() {

    /**
     * Mutable, so a change here is seen by every screen that reads the placement.
     */
    var topOnRewardVideo: String = "stand-in-reward-video"

    companion object {
        /**
         * Created once with the class and shared by all callers.
         */
        private val instance = AdConfigManager()

        @JvmStatic
        fun getInstance(): AdConfigManager = instance
    }
}
