/*
 * Confirms the making of a face-swap video. Unlike UploadWayDialog, it closes itself: tv_confirm
 * calls the Listener's onConfirm and then dismisses, while tv_cancel only dismisses. Back and
 * outside taps also cancel.
 */
package com.sw.chatgpt.core.video.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/** Asks before the face-swap video is made; confirm goes to the listener, then the dialog closes. */
class VideoFusionAlertDialog : BaseDialogFragment() {

    interface Listener {
        fun onConfirm()
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener): VideoFusionAlertDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_video_fusion_alert
    override fun getCanBack(): Boolean = true
    override fun setCancelable(): Boolean = true
    override fun setCanceledOnTouchOutside(): Boolean = true
    override fun isFullWindow(): Boolean = false
    override fun initView() {}

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // onConfirm runs before the dismiss, so a listener such as VideoFusionListener can
                // start the next screen and finish its host while the dialog still exists. With no
                // listener, a confirm just closes the dialog.
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })
        // Cancel tells the listener nothing, since the Listener has no cancel callback.
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {}
}
