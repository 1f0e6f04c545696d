/*
 * Shows a confirm/cancel dialog that reports the choice to optional callbacks and then dismisses.
 * Callbacks are stored through one of two setListener overloads, each returning the dialog for
 * chaining, and they are read only when a button is clicked. If no callback is set for a button,
 * that button just dismisses.
 */
package com.sw.chatgpt.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.interfaces.SingleCancleListener
import com.sw.basiclib.interfaces.SingleListener
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

class SaveDialog : BaseDialogFragment() {
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    private var listener: SingleListener? = null
    private var listener_cancle: SingleCancleListener? = null

    override fun initView() {
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
    }

    override fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Stays null when only the one-argument setListener was used, so cancel then only
                // dismisses.
                listener_cancle?.onCancle()
                dismissAllowingStateLoss()
            }
        })

        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }

        })
    }

    /**
     * Sets only the confirm callback and leaves any cancel callback set earlier in place.
     */
    fun setListener(
        listener: SingleListener,
    ): SaveDialog {
        this.listener = listener
        return this
    }

    /**
     * Sets both callbacks at once, replacing whatever was stored before.
     */
    fun setListener(
        listener: SingleListener,
        listener_cancle: SingleCancleListener
    ): SaveDialog {
        this.listener = listener
        this.listener_cancle = listener_cancle
        return this
    }

    override fun initResponseListener() {

    }

    override fun getLayout(): Int {
        return R.layout.dialog_save
    }

    override fun setWidth(): Float = 0.9f

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun setCancelable(): Boolean = true

    override fun getCanBack(): Boolean = true
}
