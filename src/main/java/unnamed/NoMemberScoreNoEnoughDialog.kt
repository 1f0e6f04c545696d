/*
 * Same cancel and confirm dialog as MemberScoreNoEnoughDialog, plus a third view,
 * tv_score_explain, that swaps this dialog for a VipTimeDialog. It has a width factor of 0.9 and
 * can be closed by back and by touching outside. Callbacks are optional and are set by chaining
 * setListener before showing. Each button click fires its callback, if any, and then dismisses.
 * Views are found in initView, so initListener attaches nothing to a view that was not found.
 */
package unnamed

import android.view.View
import android.widget.TextView
import com.sw.chatgpt.R
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.interfaces.SingleCancleListener
import com.sw.basiclib.interfaces.SingleListener
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.core.subscription.dialog.VipTimeDialog

/**
 * 非会员 ---- 积分不够弹窗
 */
class NoMemberScoreNoEnoughDialog : BaseDialogFragment() {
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

    private var tvScoreExplain: TextView? = null
    private var tvCancel: TextView? = null
    private var tvConfirm: TextView? = null
    override fun initView() {
        tvScoreExplain = view?.findViewById(R.id.tv_score_explain)
        tvCancel = view?.findViewById(R.id.tv_cancel)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
    }

    override fun initListener() {
        tvCancel?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                if (listener_cancle != null) {
                    listener_cancle?.onCancle()
                }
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
        tvScoreExplain?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // Neither callback runs on this path: the dialog closes and VipTimeDialog(false)
                // is shown through DialogHelper, with this fragment passed as the host argument.
                dismissAllowingStateLoss()
                DialogHelper.show(this@NoMemberScoreNoEnoughDialog, VipTimeDialog(false))
            }
        })

    }

    private var listener: SingleListener? = null
    private var listener_cancle: SingleCancleListener? = null
    /**
     * Leaves the cancel callback as it was, which is null unless it was set earlier.
     */
    fun setListener(listener: SingleListener): NoMemberScoreNoEnoughDialog {
        this.listener = listener
        return this
    }

    /**
     * Replaces both callbacks at once; use this overload when the caller must react to the cancel
     * button.
     */
    fun setListener(listener: SingleListener, listener_cancle: SingleCancleListener): NoMemberScoreNoEnoughDialog {
        this.listener = listener
        this.listener_cancle = listener_cancle
        return this
    }
}
