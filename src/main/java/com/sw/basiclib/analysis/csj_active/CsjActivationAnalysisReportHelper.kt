// Stand-in for the activation report to the ad network (Pangle): there is no ad network here, so
// nothing is reported.
package com.sw.basiclib.analysis.csj_active

import android.app.Activity

object CsjActivationAnalysisReportHelper {

    /**
     * Returns at once and keeps no reference to activity.
     */
    @JvmStatic
    fun reportActivation(activity: Activity) {
    }
}
