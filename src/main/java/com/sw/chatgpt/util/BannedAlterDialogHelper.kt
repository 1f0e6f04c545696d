/*
 * Stores the server's violation record for the account in SpUser, then tells the user about it in
 * an alert dialog. While the account is silenced, the dialog shows the violation count and the
 * period of the ban. Otherwise it says the limit has been lifted.
 */
package com.sw.chatgpt.util

import androidx.appcompat.app.AlertDialog
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.bean.ViolationInfoAlterBean

/**
 * Tells a banned account why it cannot send, and keeps its violation state in SpUser.
 */
object BannedAlterDialogHelper {

    @JvmStatic
    fun showBannedInfo(bean: ViolationInfoAlterBean, activity: BaseActivity) {
        // The four values are saved before the finishing check, so SpUser stays current even when
        // no dialog can be shown.
        SpUser.setAlertCount(bean.violationCount)
        SpUser.setAlertStartTime(bean.violationStartTime)
        SpUser.setAlertEndTime(bean.violationEndTime)
        SpUser.setAlertStatus(bean.silence)
        // A dialog cannot be attached to an activity that is finishing or destroyed, so it returns
        // here.
        if (activity.isFinishing || activity.isDestroyed) return
        val message = if (bean.silence) {
            "您的账号已累计违规${bean.violationCount}次，\n${bean.violationStartTime}至${bean.violationEndTime}期间暂停使用该功能。"
        } else {
            "您的账号限制已解除，请文明使用。"
        }
        AlertDialog.Builder(activity)
            .setTitle("违规提醒")
            .setMessage(message)
            .setPositiveButton("我知道了", null)
            .show()
    }
}
