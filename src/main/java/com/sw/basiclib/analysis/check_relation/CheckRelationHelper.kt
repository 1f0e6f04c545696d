// Stand-in for the install-attribution check (which ad put this install on the device, asked of
// the ad networks' services): there is none here, so it answers at once with no relation (0) and
// stores no channel.
package com.sw.basiclib.analysis.check_relation

import android.app.Activity

object CheckRelationHelper {

    @JvmStatic
    fun checkRelation(activity: Activity, adId: String, isKuai: Boolean, callback: (Int) -> Unit) {
        // The callback runs before checkRelation returns, on the calling thread, always with 0.
        callback(0)
    }
}
