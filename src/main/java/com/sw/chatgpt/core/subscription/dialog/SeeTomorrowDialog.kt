/*
 * Shows a fixed message from its layout with one confirm button that closes it. Back and an
 * outside touch close it too, and there is no listener, so the caller learns nothing of how it was
 * closed.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/**
 * 明日再来: today's free uses are gone.
 */
class SeeTomorrowDialog : BaseDialogFragment() {

    override fun getLayout(): Int = R.layout.dialog_see_tomorrow

    override fun initView() {
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Only dismisses; there is no callback.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
    }

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true

}
