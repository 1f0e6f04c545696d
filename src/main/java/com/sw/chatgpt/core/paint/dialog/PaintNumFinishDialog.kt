/*
 * Shows tip in tv_content with a single confirm button that only dismisses. No listener exists, so
 * the caller learns nothing about how the dialog closed.
 */
package com.sw.chatgpt.core.paint.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/**
 * 今日绘画次数已用完: shows the backend's reason (tip) for refusing a painting.
 */
class PaintNumFinishDialog(private val tip: String) : BaseDialogFragment() {

    override fun getLayout(): Int = R.layout.dialog_paint_num_finish

    override fun initView() {
        // The text is exactly the constructor's tip, with no formatting added.
        view?.findViewById<TextView>(R.id.tv_content)?.text = tip
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Dismisses with state loss allowed, so a tap after the activity saved its state
                // does not crash.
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
