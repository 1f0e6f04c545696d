/*
 * Shows tip in tv_content. Confirm and cancel each dismiss the dialog first and then call the
 * listener's onConfirm or onCancel. setListener supplies that listener, and it may be absent.
 * Nothing here calls the listener when the dialog closes any other way.
 */
package com.sw.chatgpt.core.paint.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * 开通会员提示: tells why membership is needed (tip); confirm and cancel go to the listener.
 */
class OpenLongVipDialog(private val tip: String) : BaseDialogFragment() {

    private var listener: OppositeListener? = null

    /**
     * Returns this so the call chains onto the constructor.
     */
    fun setListener(listener: OppositeListener): OpenLongVipDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_open_long_vip

    override fun initView() {
        view?.findViewById<TextView>(R.id.tv_content)?.text = tip
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // Dismiss comes before the callback, so whatever the listener shows next does not
                // open under this dialog.
                listener?.onConfirm()
            }
        })
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // Cancel also dismisses first, then reports, so the listener sees the dialog
                // already closed.
                listener?.onCancel()
            }
        })
    }

    override fun initResponseListener() {
    }

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true

    /**
     * This dialog alone, among those shown here, overrides setWidth, returning 0.8f.
     */
    override fun setWidth(): Float = 0.8f
}
