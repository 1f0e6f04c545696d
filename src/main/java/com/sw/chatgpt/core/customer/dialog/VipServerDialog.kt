/*
 * Member service dialog. initView fills in the phone and WeChat rows from the constructor values
 * and shows or hides each one. initListener makes each row close the dialog and then tell the
 * listener that setListener supplied. The listener is optional; with none set, a tap only closes
 * the dialog.
 */
package com.sw.chatgpt.core.customer.dialog

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/**
 * 会员专线: the member service phone and WeChat customer service; a contact that is not set is hidden.
 */
class VipServerDialog(private val phone: String, private val kfUrl: String) : BaseDialogFragment() {

    interface Listener {
        fun onPhone(phone: String)

        fun onWechat(url: String)
    }

    private var listener: Listener? = null

    /**
     * Returns this so the call chains onto the constructor. The click handlers read the field when
     * a tap happens, so it must be set before the user taps.
     */
    fun setListener(listener: Listener): VipServerDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_vip_server

    override fun initView() {
        val tvPhone = view?.findViewById<TextView>(R.id.tv_phone)
        tvPhone?.text = "客服电话：$phone"
        // An empty phone hides the row, so this dialog never calls onPhone with an empty number.
        tvPhone?.visibility = if (TextUtils.isEmpty(phone)) View.GONE else View.VISIBLE
        // The WeChat row shows only when kfUrl is set; its text stays as the layout has it.
        view?.findViewById<TextView>(R.id.tv_wechat)?.visibility = if (TextUtils.isEmpty(kfUrl)) View.GONE else View.VISIBLE
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_phone)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Dismiss runs before the callback, so the dialog is gone when dialling starts.
                // The state-loss variant avoids a crash if the activity has already saved its
                // state.
                dismissAllowingStateLoss()
                listener?.onPhone(phone)
            }
        })
        view?.findViewById<TextView>(R.id.tv_wechat)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // Passes kfUrl, though CustomerServerListener ignores it and opens ConfigManager's
                // URL instead.
                listener?.onWechat(kfUrl)
            }
        })
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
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
