/*
 * Shows a confirm/cancel alert whose content string is rendered as HTML. Its back, cancelable and
 * outside-touch settings all return false, so the two buttons are the way the dialog is meant to
 * close. Confirm calls the optional SingleListener and then dismisses. Cancel only dismisses.
 */
package com.sw.chatgpt.core.portrait.dialog

import android.text.Html
import android.view.View
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.interfaces.SingleListener
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

class CreateAlertDialog(var content: String) : BaseDialogFragment() {

    private var tvConfirm: TextView? = null
    private var tvContent: TextView? = null
    private var tvCancel: TextView? = null

    override fun getCanBack(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.dialog_create_alert
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun initView() {
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvContent = view?.findViewById(R.id.tv_content)
        tvCancel = view?.findViewById(R.id.tv_cancel)
        // An empty string skips the assignment, so the layout's own default text stays visible.
        // Any other string is parsed as HTML, so tags such as <b> appear styled rather than as
        // literal text.
        if (content.isNotEmpty()) {
            tvContent?.text = Html.fromHtml(content)
        }


    }

    override fun initListener() {
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The listener is notified before the dismiss call. With no listener set, the
                // dialog simply closes.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }

        })
    }

    override fun initResponseListener() {
    }

    private var listener: SingleListener? = null
    fun setListener(listener: SingleListener): CreateAlertDialog {
        this.listener = listener
        return this
    }


    /**
     * Overrides the base class's width setting with 1.0f, unlike ConfirmDeleteDialogs, which keeps
     * the default.
     */
    override fun setWidth(): Float {
        return 1.0f
    }
}
