/*
 * Shows a cancelable dialog with a width factor of 0.9 and two buttons, cancel and confirm. Each
 * button calls an optional caller callback and then dismisses the dialog. Callers chain
 * setListener on the new instance before showing it. initView must run before initListener,
 * because the buttons are looked up there. If the view is missing they stay null and get no click
 * handler.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.sw.chatgpt.R
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.interfaces.SingleCancleListener
import com.sw.basiclib.interfaces.SingleListener
import com.sw.basiclib.listener.OnFastClickListener

/**
 * 会员积分不够弹窗
 */
class MemberScoreNoEnoughDialog : BaseDialogFragment() {
    override fun getLayout(): Int {
        return R.layout.dialog_score_no_enough_no_member
    }

    override fun initResponseListener() {

    }

    override fun getCanBack(): Boolean {
        return true
    }

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCancelable(): Boolean {
        return true
    }

    override fun setCanceledOnTouchOutside(): Boolean {
        return true
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    override fun initView() {
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
    }

    override fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                if (listener_cancle != null) {
                    listener_cancle?.onCancle()
                }
                // dismissAllowingStateLoss lets the dismissal go through even if the host's state
                // has already been saved, where plain dismiss would throw.
                dismissAllowingStateLoss()
            }
        })
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                if (listener != null) {
                    listener?.onConfirm()
                }
                dismissAllowingStateLoss()
            }
        })
    }

    private var listener: SingleListener? = null
    private var listener_cancle: SingleCancleListener? = null
    /**
     * Sets only the confirm callback and leaves any earlier cancel callback in place; returns this
     * so the call can be chained.
     */
    fun setListener(listener: SingleListener): MemberScoreNoEnoughDialog {
        this.listener = listener
        return this
    }

    fun setListener(listener: SingleListener, listener_cancle: SingleCancleListener): MemberScoreNoEnoughDialog {
        this.listener = listener
        this.listener_cancle = listener_cancle
        return this
    }
}
