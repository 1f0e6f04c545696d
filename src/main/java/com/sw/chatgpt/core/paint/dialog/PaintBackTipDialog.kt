/*
 * Shows tip and passes the user's choice to an optional OppositeListener. Each button dismisses
 * the dialog and then calls onConfirm or onCancel. Closing the dialog any other way calls neither.
 */
package com.sw.chatgpt.core.paint.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * Asked when leaving a painting still in progress: confirm leaves, cancel stays and waits.
 */
class PaintBackTipDialog(private val tip: String) : BaseDialogFragment() {

    private var listener: OppositeListener? = null

    /**
     * Returns this so it chains onto the constructor. Set it before the user taps, since the
     * handlers read the field at tap time.
     */
    fun setListener(listener: OppositeListener): PaintBackTipDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_paint_back_tip

    override fun initView() {
        // initView only sets the text; the buttons are wired in initListener.
        view?.findViewById<TextView>(R.id.tv_content)?.text = tip
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // Dismiss runs before onConfirm, so the dialog is already gone when the caller
                // acts on leaving.
                listener?.onConfirm()
            }
        })
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
                // A null listener makes cancel a plain close.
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
