/*
 * Offers the two sources of a face photo in a small dialog that closes on back and on outside
 * taps. The choice goes to the Listener set through setListener. That listener receives the dialog
 * itself, so it decides when to close it. The dialog dismisses itself only for tv_cancel, not for
 * either choice.
 */
package com.sw.chatgpt.core.video.dialog

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/** Where the face photo comes from: the gallery (then cropped) or the camera. */
class UploadWayDialog : BaseDialogFragment() {

    interface Listener {
        /**
         * onCrop answers tv_album, and onCamera answers tv_camera.
         */
        fun onCrop(dialog: UploadWayDialog)
        fun onCamera(dialog: UploadWayDialog)
    }

    private var listener: Listener? = null

    /**
     * Returns this so the call can be chained after construction; with no listener, both choices
     * do nothing.
     */
    fun setListener(listener: Listener): UploadWayDialog {
        this.listener = listener
        return this
    }

    /**
     * dismissAllowingStateLoss lets the dialog close even after the host's state was saved, where
     * a plain dismiss would throw.
     */
    fun cancel() = dismissAllowingStateLoss()

    override fun getLayout(): Int = R.layout.dialog_upload_way
    override fun getCanBack(): Boolean = true
    override fun setCancelable(): Boolean = true
    override fun setCanceledOnTouchOutside(): Boolean = true
    override fun isFullWindow(): Boolean = false
    override fun initView() {}

    override fun initListener() {
        // The lookups go through view?, so the click listeners are only set once the dialog has
        // its view.
        view?.findViewById<TextView>(R.id.tv_album)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onCrop(this@UploadWayDialog)
            }
        })
        view?.findViewById<TextView>(R.id.tv_camera)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onCamera(this@UploadWayDialog)
            }
        })
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                cancel()
            }
        })
    }

    override fun initResponseListener() {}
}
