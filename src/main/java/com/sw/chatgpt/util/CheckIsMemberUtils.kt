package com.sw.chatgpt.util

import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.interfaces.SingleListener
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import unnamed.MemberScoreNoEnoughDialog
import unnamed.NoMemberScoreNoEnoughDialog

/**
 * Tells a user whose points are short by their membership (status 1: not a member); either
 * dialog's confirm goes to the membership page, where points come with a membership.
 */
object CheckIsMemberUtils {

    @JvmStatic
    fun CheckMemberNoEnoughScore(activity: BaseActivity) {
        // One listener serves both dialogs, since either confirm opens SubscriptionActivity.
        val toSubscription = object : SingleListener {
            override fun onConfirm() {
                activity.startActivity(SubscriptionActivity::class.java)
            }
        }
        // Status 1 means not a member; every other value, unknown ones included, gets the member
        // dialog.
        if (SpUser.getStatus() == 1) {
            DialogHelper.show(activity, NoMemberScoreNoEnoughDialog().setListener(toSubscription))
        } else {
            DialogHelper.show(activity, MemberScoreNoEnoughDialog().setListener(toSubscription))
        }
    }
}
