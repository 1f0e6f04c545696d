/*
 * Shows an explanation dialog whose single button calls onConfirm on an optional SingleListener
 * and then dismisses. A caller sets the listener through setListener, which returns the dialog so
 * calls can be chained. With no listener set, the button only dismisses.
 */
package com.sw.chatgpt.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.interfaces.SingleListener
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/**
 * 积分说明弹窗
 */
class PointsExplainDialog  : BaseDialogFragment() {
    private var ivImg: ImageView? = null
    private var tvClose: TextView? = null//关闭
    private var tvTitle: TextView? = null
    private var listener: SingleListener? = null

    override fun initView() {
        ivImg=view?.findViewById(R.id.iv_vip_time_detail)
        tvClose = view?.findViewById(R.id.tv_confirm)
        tvTitle = view?.findViewById(R.id.tv_title)
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Uses tvClose from initView, so it must run after it. The listener is read when the click
     * happens, so setListener can be called any time before that click.
     */
    override fun initListener() {
        tvClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }

        })
    }

    /**
     * Replaces any earlier listener, since only one is kept.
     */
    fun setListener(
        listener: SingleListener,
    ): PointsExplainDialog {
        this.listener = listener
        return this
    }

    override fun initResponseListener() {

    }

    override fun getLayout(): Int {
        return R.layout.dialog_points_explain
    }

    override fun setWidth(): Float = 0.9f

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun setCancelable(): Boolean = true

    override fun getCanBack(): Boolean = true
}
