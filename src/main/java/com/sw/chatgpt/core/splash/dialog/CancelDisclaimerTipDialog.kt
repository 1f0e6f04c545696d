/*
 * Each button first dismisses the dialog and then calls the OppositeListener: confirm calls
 * onConfirm, cancel calls onCancel. With no listener set, a tap only closes the dialog. The
 * setters return the dialog, so they can be chained before it is shown.
 */
package com.sw.chatgpt.core.splash.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * Asked when the disclaimer is refused: onConfirm to read it again, onCancel to leave; either way
 * the dialog closes.
 */
class CancelDisclaimerTipDialog : BaseDialogFragment() {
    /**
     * Set through setListener. Only the two buttons call it.
     */
    private var listener: OppositeListener? = null
    /**
     * Reported by getCanBack. It stays true unless setCanBack changes it before the dialog is
     * shown.
     */
    private var canBack = true

    fun setCanBack(canBack: Boolean): CancelDisclaimerTipDialog {
        this.canBack = canBack
        return this
    }

    fun setListener(listener: OppositeListener): CancelDisclaimerTipDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_cancel_disclaimer_tip

    override fun initView() {
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The dialog is dismissed before the listener is told, in both buttons.
                dismissAllowingStateLoss()
                listener?.onConfirm()
            }
        })
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                listener?.onCancel()
            }
        })
    }

    override fun initResponseListener() {
    }

    /**
     * Apart from the two buttons, this flag is the only setting left that bears on back, because
     * cancel and outside touches are switched off below.
     */
    override fun getCanBack(): Boolean = canBack

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = false

    /**
     * An outside touch does not close it. The choice has to come from a button, or from back when
     * canBack allows it.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false
}
