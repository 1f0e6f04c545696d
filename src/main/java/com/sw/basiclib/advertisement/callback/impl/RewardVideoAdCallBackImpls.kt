package com.sw.basiclib.advertisement.callback.impl

/**
 * Plain stand-in for the ad SDK's rewarded-video callback (the ad service is not rebuilt here):
 * onReward is called once the video counts as watched, with the ad's cpm.
 */
open class RewardVideoAdCallBackImpls {
    /**
     * Empty by default; subclasses override it to grant the reward.
     */
    open fun onReward(cpm: Float) {
    }
}
