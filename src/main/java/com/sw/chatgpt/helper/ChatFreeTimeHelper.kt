/*
 * Sets a quota label's visibility and text from cached user values read through SpUser. Each
 * method first checks whether SpUser.getStatus() returns 1. In that case it shows the matching
 * free-use limit when it is above zero, and hides the label otherwise. Only setPaintDailyTimeCount
 * keeps the label visible when the status is not 1, showing the user's points instead.
 */
package com.sw.chatgpt.helper

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.sw.basiclib.cache.user.SpUser

class ChatFreeTimeHelper {

    fun setFreeTimeCount(tvFreeCount: TextView) {
        if (SpUser.getStatus() ==1){
            // Both conditions must hold: for example, a limit of 3 with a null or empty out-date
            // shows "免费次数3", while the same limit with any non-empty out-date hides the label.
            if (SpUser.getCountLimit()>0&&TextUtils.isEmpty(SpUser.getOutDate())){
                tvFreeCount.visibility = View.VISIBLE
                tvFreeCount.text = "免费次数${SpUser.getCountLimit()}"
            }else{
                tvFreeCount.visibility = View.GONE
            }
        }else{
            tvFreeCount.visibility = View.GONE
        }
    }

    fun setAssistantFreeTimeCount(tvFreeCount: TextView) {
        if (SpUser.getStatus() ==1){
            // Unlike setFreeTimeCount, there is no out-date check here, so any positive assist
            // limit is shown.
            if (SpUser.getAssistLimit()>0){
                tvFreeCount.visibility = View.VISIBLE
                tvFreeCount.text = "免费次数${SpUser.getAssistLimit()}"
            }else{
                tvFreeCount.visibility = View.GONE
            }
        }else{
            tvFreeCount.visibility = View.GONE
        }
    }

    fun setPaintFreeTimeCount(tvFreeCount: TextView) {
        if (SpUser.getStatus() ==1){
            if (SpUser.getDrawLimit()>0){
                tvFreeCount.visibility = View.VISIBLE
                tvFreeCount.text = "免费次数${SpUser.getDrawLimit()}"
            }else{
                tvFreeCount.visibility = View.GONE
            }
        }else{
            tvFreeCount.visibility = View.GONE
        }
    }

    fun setPaintDailyTimeCount(tvDailyCount: TextView) {
        if (SpUser.getStatus() ==1){
            // The daily paint label is driven by the tool limit, not the draw limit used in
            // setPaintFreeTimeCount.
            if (SpUser.getToolLimit()>0){
                tvDailyCount.visibility = View.VISIBLE
                tvDailyCount.text = "免费次数${SpUser.getToolLimit()}"
            }else{
                tvDailyCount.visibility = View.GONE
            }
        }else{
            // This is the only branch in the class that shows a label, rather than hiding it, when
            // the status is not 1.
            tvDailyCount.visibility = View.VISIBLE
            tvDailyCount.text = "剩余${SpUser.getUserPoint()}积分"
        }
    }

}
