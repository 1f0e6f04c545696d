/*
 * Shows a dismissable confirmation dialog whose message is the caller-supplied tip. The host
 * attaches a Listener through the chainable setListener. Tapping confirm calls onConfirm and then
 * dismisses the dialog. Tapping cancel only dismisses it.
 */
package com.sw.chatgpt.core.photo_album.dialog

import android.view.View
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

class ConfirmDeleteDialogs(var tip: String) : BaseDialogFragment() {

    private var tvTip: TextView? = null
    private var tvConfirm: TextView? = null
    private var tvCancle: TextView? = null

    override fun getCanBack(): Boolean {
        return true
    }

    override fun getLayout(): Int {
        return R.layout.dialog_confirm_delete
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setCancelable(): Boolean {
        return true
    }

    override fun initView() {
        tvTip = view?.findViewById(R.id.tv_tip)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvCancle = view?.findViewById(R.id.tv_cancle)
        // tip is read only here, so a later change to it has no effect on a dialog that has
        // already set up its views.
        tvTip?.text = tip
    }

    override fun initListener() {
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The callback runs before dismissal. If setListener was never called, confirm
                // still closes the dialog but nothing is notified.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        tvCancle?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
    }

    private var listener: Listener? = null

    /**
     * Returns this so the listener can be chained right after construction, before the dialog is
     * shown.
     */
    fun setListener(listener: Listener): ConfirmDeleteDialogs {
        this.listener = listener
        return this
    }

    interface Listener {
        fun onConfirm()
    }
}
