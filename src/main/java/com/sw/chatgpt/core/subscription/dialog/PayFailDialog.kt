/*
 * Reports an unconfirmed payment with wording and buttons chosen by canQuery, and passes each tap
 * to an OppositeListener after closing itself. With canQuery true it shows a retry message, "重新查询"
 * on confirm and a visible cancel button. With canQuery false the confirm reads "我知道了" and cancel
 * is hidden, so onConfirm is the only callback the buttons can give.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * 支付失败: with canQuery the user may have the order asked about again ("重新查询", onConfirm);
 * without it the dialog only says the payment was not confirmed.
 */
class PayFailDialog(private val canQuery: Boolean) : BaseDialogFragment() {

    private var listener: OppositeListener? = null

    fun setListener(listener: OppositeListener): PayFailDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_pay_fail

    override fun initView() {
        view?.findViewById<TextView>(R.id.tv_content)?.text =
            if (canQuery) "未查询到支付结果，如已支付请点击重新查询" else "订单未支付成功，如有疑问请联系客服"
        view?.findViewById<TextView>(R.id.tv_confirm)?.text = if (canQuery) "重新查询" else "我知道了"
        // GONE rather than INVISIBLE, so the hidden cancel takes no space and cannot be tapped.
        view?.findViewById<TextView>(R.id.tv_cancel)?.visibility = if (canQuery) View.VISIBLE else View.GONE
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

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    /**
     * Unlike back, an outside touch does not close this dialog.
     */
    override fun setCanceledOnTouchOutside(): Boolean = false
}
