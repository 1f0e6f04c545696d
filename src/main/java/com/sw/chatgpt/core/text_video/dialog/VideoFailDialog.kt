/*
 * Shows a small cancellable dialog with cancel and confirm buttons and sends each tap to an
 * OppositeListener. initView looks up the two buttons in the inflated view, and initListener
 * attaches their click handlers. Set the listener before the user taps a button, or the tap only
 * closes the dialog.
 */
package com.sw.chatgpt.core.text_video.dialog

import android.view.View
import android.widget.TextView

import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

class VideoFailDialog : BaseDialogFragment(){

    private var tvCancel: TextView?=null
    private var tvConfirm: TextView?=null

    override fun getLayout(): Int = R.layout.dialog_video_fail
    override fun getCanBack(): Boolean =true
    override fun setCancelable(): Boolean = true
    override fun setCanceledOnTouchOutside(): Boolean=true
    override fun isFullWindow(): Boolean = false
    /**
     * Both lookups go through the fragment's view. If that view is null, both fields stay null and
     * initListener attaches no handlers.
     */
    override fun initView() {
        tvCancel=view?.findViewById(R.id.tv_cancel)
        tvConfirm=view?.findViewById(R.id.tv_confirm)
    }

    override fun initListener() {
        // Each handler calls the listener first and then dismisses with state loss allowed, so the
        // dialog still closes after the host has saved its state.
        tvCancel?.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }

        })

        tvConfirm?.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }

        })
    }
    private  var listener: OppositeListener? = null
    /**
     * Returns this, so a caller can create the dialog and set its listener in one expression.
     */
    fun setListener(listener: OppositeListener): VideoFailDialog{
        this.listener=listener
        return this
    }

    override fun initResponseListener() {

    }
}
