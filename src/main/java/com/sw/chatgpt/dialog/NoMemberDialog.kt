/*
 * Shows a dialog with two buttons: one dismisses it, and the other opens SubscriptionActivity and
 * then dismisses it. initView finds both buttons in the inflated layout, and initListener attaches
 * click handlers to them, so initListener has to run after initView. If a lookup returns null, the
 * safe calls skip that button and tapping it does nothing.
 */
package com.sw.chatgpt.dialog

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.subscription.SubscriptionActivity

/**
 * 非会员对话框
 */
class NoMemberDialog : BaseDialogFragment() {
    private var tvClose: TextView? = null//关闭
    private var tvOk: TextView? = null//确认充值

    override fun initView() {
        tvClose = view?.findViewById(R.id.tv_cancle)
        tvOk = view?.findViewById(R.id.tv_confirm)
    }

    override fun initListener() {
        tvClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        tvOk?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {

    }

    /**
     * Builds an explicit intent from the dialog's context. requireContext() throws if the fragment
     * is not attached, so this is only called from a click while the dialog is showing and before
     * it is dismissed.
     */
    private fun startActivity(c: Class<SubscriptionActivity>) {
        val intent = Intent(requireContext(), c)
        requireContext().startActivity(intent)
    }

    override fun getLayout(): Int {
        return R.layout.dialog_no_huiyuan
    }

    override fun setWidth(): Float = 0.9f

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun setCancelable(): Boolean = true

    override fun getCanBack(): Boolean = true
}
