/*
 * Chooses which subscription dialog to show, based on AdConfig.OPEN_WECHAT_AND_AD. When that flag
 * is false, every method shows SeeTomorrowDialog and ignores its own arguments. When the flag is
 * true, openVip shows OpenVipDialog, while openVipGetScore and updateVipGetScore show
 * OpenVipGetScoreDialog with false and true as its second argument. Each method attaches a
 * listener that maps dialog buttons to screens or further dialogs.
 */
package com.sw.chatgpt.helper

import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.subscription.dialog.OpenVipDialog
import com.sw.chatgpt.core.subscription.dialog.OpenVipGetScoreDialog
import com.sw.chatgpt.core.subscription.dialog.ScoreExplainDialog
import com.sw.chatgpt.core.subscription.dialog.SeeTomorrowDialog
import com.sw.chatgpt.core.user.UserCenterActivity
import com.sw.chatgpt.interface_.OppositeListener

import kotlin.jvm.JvmStatic

object VIPDialogHelper {
    @JvmStatic
    fun openVip(ctx: BaseActivity, type: Int) {
        if (AdConfig.OPEN_WECHAT_AND_AD){
            // The type argument only reaches the dialog in this branch.
            DialogHelper.show(ctx, OpenVipDialog(type).setListener(object : OppositeListener {
                override fun onConfirm() {
                    ctx.startActivity(SubscriptionActivity::class.java)
                }

                override fun onCancel() {
                    // Cancelling leads to the user center instead of simply closing the dialog.
                    ctx.startActivity(UserCenterActivity::class.java)
                }

            }))
        }else{
            DialogHelper.show(ctx, SeeTomorrowDialog())
        }

    }

    @JvmStatic
    fun openVipGetScore(context: BaseActivity, tip:String){
        if (AdConfig.OPEN_WECHAT_AND_AD){
            // Passes false here, whereas updateVipGetScore passes true to the same dialog class.
            DialogHelper.show(context, OpenVipGetScoreDialog(tip,false).setListener(object :OpenVipGetScoreDialog.Listener{
                override fun onConfirm() {
                    context.startActivity(SubscriptionActivity::class.java)
                }

                override fun onTip() {
                    // The tip button stacks ScoreExplainDialog on top through the same
                    // DialogHelper.
                    DialogHelper.show(context, ScoreExplainDialog())
                }

                override fun onCancel() {
                }
            }))
        }else{
            DialogHelper.show(context, SeeTomorrowDialog())
        }

    }

    @JvmStatic
    fun updateVipGetScore(context: BaseActivity, tip:String){
        if (AdConfig.OPEN_WECHAT_AND_AD){
            // The same dialog as in openVipGetScore, except that the second argument is true.
            DialogHelper.show(context, OpenVipGetScoreDialog(tip,true).setListener(object :OpenVipGetScoreDialog.Listener{
                override fun onConfirm() {

                }

                override fun onTip() {
                    DialogHelper.show(context, ScoreExplainDialog())
                }

                override fun onCancel() {
                }
            }))
        }else{
            DialogHelper.show(context, SeeTomorrowDialog())
        }

    }

}
