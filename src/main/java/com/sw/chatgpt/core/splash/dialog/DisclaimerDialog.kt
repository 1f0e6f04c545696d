/*
 * Each button first dismisses the dialog and then calls the OppositeListener: the confirm button
 * calls onConfirm, the cancel button onCancel. With no listener set, a tap only closes the dialog.
 * Both setters return the dialog so they can be chained.
 */
package com.sw.chatgpt.core.splash.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * The disclaimer of a first launch: agreeing reports onConfirm, disagreeing onCancel; either way
 * the dialog closes.
 */
class DisclaimerDialog : BaseDialogFragment() {
    /**
     * Set through setListener. It is read only in the two button handlers.
     */
    private var listener: OppositeListener? = null
    /**
     * Returned by getCanBack. It defaults to true and changes only through setCanBack.
     */
    private var canBack = true

    fun setCanBack(canBack: Boolean): DisclaimerDialog {
        this.canBack = canBack
        return this
    }

    fun setListener(listener: OppositeListener): DisclaimerDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_disclaimer

    override fun initView() {
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // The listener runs after the dismiss call, so whatever it starts comes after the
                // close.
                listener?.onConfirm()
            }
        })
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // A refusal reaches the listener the same way, after the dismiss.
                listener?.onCancel()
            }
        })
    }

    override fun initResponseListener() {
    }

    override fun getCanBack(): Boolean = canBack

    override fun isFullWindow(): Boolean = false

    /**
     * Not cancelable, and not closed by an outside touch either. Only the buttons, or back when
     * canBack allows it, remain.
     */
    override fun setCancelable(): Boolean = false

    override fun setCanceledOnTouchOutside(): Boolean = false
}
