/*
 * Lets the user confirm a payment by asking the backend about the order through ScoreViewModel,
 * then closes and reports the outcome to an OppositeListener. The confirm tap starts either the
 * Alipay or the WeChat query, depending on isAli. Whichever result LiveData fires is turned into
 * paid or not paid by answered. Back, an outside touch and cancel are all refused, so only the two
 * buttons close the dialog.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.textvideo.core.score.ScoreViewModel

/**
 * 支付确认, shown when the payment app comes back: "已完成支付" asks the backend about the order
 * (orderId of Alipay when isAli, else WeChat's prepayId); paid goes to onConfirm, not paid (or
 * "支付遇到问题") to onCancel.
 */
class PayDialog(private val orderId: String, private val isAli: Boolean) : BaseDialogFragment() {

    private var listener: OppositeListener? = null
    /**
     * Set in initView; the click handler and the observers read it, so they need initView to have
     * run first.
     */
    private lateinit var viewModel: ScoreViewModel

    fun setListener(listener: OppositeListener): PayDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_pay

    override fun initView() {
        // Scoped to this dialog, so the query results observed below belong to this dialog alone.
        viewModel = ViewModelProvider(this).get(ScoreViewModel::class.java)
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (isAli) viewModel.queryAlipayOrder(orderId) else viewModel.queryWxOrder(orderId)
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
        // A null result counts as not paid and any non-null one as paid; the reply's content is
        // not looked at.
        viewModel.queryAlipayOrderResult.observe(this) { answered(it != null) }
        viewModel.queryWxOrderResult.observe(this) { answered(it != null) }
    }

    private fun answered(paid: Boolean) {
        dismissAllowingStateLoss()
        if (paid) {
            ToastUtil.show("支付成功")
            listener?.onConfirm()
        } else {
            listener?.onCancel()
        }
    }

    override fun getCanBack(): Boolean = false

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun setCanceledOnTouchOutside(): Boolean = false
}
