package com.sw.chatgpt.advertisement

import android.app.Activity
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls

/**
 * Plain stand-in for the ad service (its SDK is not rebuilt here): a rewarded video is reported
 * watched as soon as it is asked for, on the main thread, with a cpm of 0.
 */
class AdManage private constructor() {

    fun showRewardVideoAd(activity: Activity, callBack: RewardVideoAdCallBackImpls) {
        // Runs at once when already on the main thread, so onReward can fire before this call
        // returns.
        activity.runOnUiThread { callBack.onReward(0f) }
    }

    companion object {
        private var instance: AdManage? = null

        @JvmStatic
        fun getInstance(): AdManage? {
            // Created on first use; after that the same instance is returned and it is never null.
            if (instance == null) {
                instance = AdManage()
            }
            return instance
        }
    }
}
