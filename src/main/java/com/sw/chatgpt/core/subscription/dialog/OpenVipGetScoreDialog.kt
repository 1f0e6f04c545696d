/*
 * Shows a points-shortage message with a confirm button whose text depends on isUpdate, and
 * reports each of its three taps to a Listener set beforehand through setListener. Confirm and
 * cancel dismiss the dialog before calling back, while the points-explanation link calls back
 * without dismissing. With no listener set, taps still dismiss but nothing is reported.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/**
 * 积分不足: tip says why; a non-member is offered membership (which brings points), a member
 * (isUpdate) only told. The points link explains points.
 */
class OpenVipGetScoreDialog(private val tip: String, private val isUpdate: Boolean) : BaseDialogFragment() {

    /**
     * Callbacks for the three taps: onConfirm for tv_confirm, onTip for tv_score_explain, onCancel
     * for tv_cancel.
     */
    interface Listener {
        fun onConfirm()

        fun onTip()

        fun onCancel()
    }

    private var listener: Listener? = null

    /**
     * Returns this so the caller can chain setListener onto the constructor before showing the
     * dialog.
     */
    fun setListener(listener: Listener): OpenVipGetScoreDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_open_vip_get_score

    override fun initView() {
        view?.findViewById<TextView>(R.id.tv_content)?.text = tip
        // With isUpdate true the button only reads "我知道了", otherwise it offers to open membership;
        // the same onConfirm fires either way.
        view?.findViewById<TextView>(R.id.tv_confirm)?.text = if (isUpdate) "我知道了" else "开通会员获取积分"
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                listener?.onConfirm()
            }
        })
        view?.findViewById<TextView>(R.id.tv_score_explain)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // No dismiss here, so the dialog stays open beneath whatever onTip shows.
                listener?.onTip()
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

    override fun setCanceledOnTouchOutside(): Boolean = true
}
