/*
 * The type passed in at construction picks the message in initView. Each button first dismisses
 * the dialog and then calls onConfirm or onCancel on the listener, if one is set. Back, an outside
 * touch and cancel all close it too, and in those cases the listener is not called.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * 开通会员: type 0 is the member-only service line, any other type a use that needs membership.
 */
class OpenVipDialog(private val type: Int) : BaseDialogFragment() {

    /**
     * Set through setListener. It is called only from the two buttons.
     */
    private var listener: OppositeListener? = null

    fun setListener(listener: OppositeListener): OpenVipDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_open_vip

    override fun initView() {
        // Type 0 gets the member-line text. Any other value, for example 1 or 2, gets the text
        // about more uses.
        view?.findViewById<TextView>(R.id.tv_content)?.text =
            if (type == 0) "会员专线仅对会员开放，开通会员即可享受专属客服" else "开通会员，解锁更多使用次数"
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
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
     * Back is always allowed here, unlike the splash dialogs, where setCanBack can turn it off.
     */
    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true
}
