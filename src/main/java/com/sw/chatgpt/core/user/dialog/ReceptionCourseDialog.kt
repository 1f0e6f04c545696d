/*
 * Shows fixed praise steps from its layout. It has no listener, so closing it by tv_close, back or
 * an outside touch is not reported.
 */
package com.sw.chatgpt.core.user.dialog

import android.view.View
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R

/** The steps of an app-store praise; closes on its button. */
class ReceptionCourseDialog : BaseDialogFragment() {

    override fun getLayout(): Int = R.layout.dialog_reception_course

    override fun initView() {
    }

    override fun initListener() {
        // Only tv_close is wired, and the dialog keeps no state.
        view?.findViewById<View>(R.id.tv_close)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun initResponseListener() {
    }

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true
}
