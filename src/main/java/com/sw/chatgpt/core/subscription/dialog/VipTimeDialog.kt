/*
 * Shows a dialog with one layout in two modes chosen by isVipTime. One mode shows a
 * membership-time image; the other shows the points explanation, in which a customer-service
 * phrase is bolded and made a tappable link. initView finds the views, onStart fills them for the
 * chosen mode, and initListener makes the confirm button dismiss the dialog.
 */
package com.sw.chatgpt.core.subscription.dialog

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.MyApplication
import com.sw.chatgpt.R
import com.sw.chatgpt.core.customer.ChatCustomerServerHelper

class VipTimeDialog constructor(var isVipTime: Boolean) : BaseDialogFragment() {

    private var tvClose: TextView? = null
    private var ivImg: ImageView? = null
    private var tvTitle: TextView? = null
    private var tvContent: TextView? = null
    override fun getLayout(): Int {
        return R.layout.dialog_vip_time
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

    override fun getCanBack(): Boolean {
        return true
    }

    override fun initView() {
        ivImg = view?.findViewById(R.id.iv_vip_time_detail)
        tvClose = view?.findViewById(R.id.tv_confirm)
        tvTitle = view?.findViewById(R.id.tv_title)
        tvContent = view?.findViewById(R.id.tv_points_explain_detail)
    }

    /**
     * Content is set here rather than in initView, so it is rebuilt each time the dialog starts.
     * The views are used through safe calls, so these lines do nothing if initView has not found
     * them.
     */
    override fun onStart() {
        super.onStart()
        if (isVipTime) {
            tvTitle?.text = "会员时长"
            ivImg?.setImageResource(R.mipmap.ic_vip_time)
            tvContent?.visibility = View.GONE
            ivImg?.visibility = View.VISIBLE

        } else {

            tvTitle?.text = "积分说明"
            tvContent?.visibility = View.VISIBLE
            // INVISIBLE keeps the image's space in the layout, while the VIP-time mode uses GONE
            // to remove the text.
            ivImg?.visibility = View.INVISIBLE

            //处理富文本
            resources.getString(R.string.points_explain).apply {
                val spannableStringBuilder = SpannableStringBuilder(this)
                // 设置局部样式
                val kefuStartIndex = this.indexOf("联系客服")
                spannableStringBuilder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    kefuStartIndex,  // 指定起始位置
                    this.indexOf("协助处理"),  // 结束位置
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE  // 指定范围是否包括终点
                )

                // The two span flags differ only for text inserted at the span edges, and this
                // builder is not edited after its spans are set.
                spannableStringBuilder.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            //客服服务
                            ChatCustomerServerHelper().startServer(MyApplication.getAppContext())
                        }

                        // This runs after super applies the default link style, then replaces the
                        // color and removes the underline.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            ds.color = resources.getColor(R.color.paint_num_text)
                            ds.isUnderlineText = false
                        }
                    },
                    kefuStartIndex, // 起始位置
                    this.indexOf("协助处理"), // 结束位置
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvContent?.text = spannableStringBuilder
                // Without LinkMovementMethod, the TextView does not pass taps on to the
                // ClickableSpan.
                tvContent?.movementMethod = LinkMovementMethod.getInstance()
            }
        }
    }

    override fun initListener() {
        tvClose?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
    }

}
