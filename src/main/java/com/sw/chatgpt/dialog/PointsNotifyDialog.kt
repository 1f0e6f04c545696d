/*
 * Shows the user's point balance, a close icon, and a button that opens SubscriptionActivity. It
 * also shows an explanation text in which one phrase is bold, colored and clickable to start
 * customer service. initView reads the balance from SpUser once, when the views are set up, while
 * onStart rebuilds the styled text each time the dialog starts. Both spans find their range by
 * searching the explanation string for two marker phrases.
 */
package com.sw.chatgpt.dialog

import android.content.Intent
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper
import com.sw.chatgpt.core.subscription.SubscriptionActivity

/**
 * 积分协助处理弹窗
 */
class PointsNotifyDialog : BaseDialogFragment() {
    private var tvNum: TextView? = null
    private var tvContent: TextView? = null//服务tv
    private var ivClose: ImageView? = null
    private var tvConfirm: TextView? = null//提交

    override fun initView() {
        ivClose = view?.findViewById(R.id.iv_close)
        tvNum = view?.findViewById(R.id.tv_score_num)
        tvConfirm = view?.findViewById(R.id.tv_confirm)
        tvContent = view?.findViewById(R.id.tv_points_explain_detail)
        // The balance is shown as a plain number string, e.g. 120 becomes "120", and it is not
        // refreshed while the dialog stays open.
        tvNum?.text = SpUser.getUserPoint().toString()
    }

    override fun onStart() {
        super.onStart()

        tvContent?.visibility = View.VISIBLE
        val string = resources.getString(R.string.points_explain)
        // The string must contain 联系客服 followed later by 协助处理, because both spans run from the
        // start of the first phrase up to the start of the second. For a text like 请联系客服协助处理 that
        // is indices 1 to 5, which covers exactly the four characters 联系客服.
        val str = SpannableStringBuilder(string)
        //客服链接文字加粗
        str.setSpan(
            StyleSpan(Typeface.BOLD),
            string.indexOf("联系客服"),
            string.indexOf("协助处理"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        str.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // A new helper is created on each click and started with the application context
                // rather than the dialog's context.
                val chatCustomerServerHelper = ChatCustomerServerHelper()
                chatCustomerServerHelper.startServer(MyApplication.getAppContext())
            }

            //去除下划线
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.paint_num_text)
                ds.isUnderlineText = false
            }
        }, string.indexOf("联系客服"), string.indexOf("协助处理"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvContent?.text = str
        // Without LinkMovementMethod the TextView does not pass touches to the ClickableSpan, so
        // the phrase would not respond to taps.
        tvContent?.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initListener() {
        ivClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        // This button opens the subscription screen before closing.
        tvConfirm?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {

    }

    private fun startActivity(c: Class<SubscriptionActivity>) {
        val intent = Intent(requireContext(), c)
        requireContext().startActivity(intent)
    }


    override fun getLayout(): Int {
        return R.layout.dialog_points_notify
    }

    override fun setWidth(): Float = 0.9f

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun setCancelable(): Boolean = true

    override fun getCanBack(): Boolean = true
}
