/*
 * A dialog fragment holding the bitmap it was built with. initView puts that bitmap in the image
 * view. Share writes it to the gallery through MediaStore and offers the saved image's uri in a
 * chooser. Cancel, back and an outside touch close the dialog without saving anything.
 */
package com.sw.chatgpt.core.share

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener

/**
 * Shows the invite poster; share puts it in the gallery and hands it to the system share sheet,
 * then tells the listener; a poster the gallery refuses is only reported.
 */
class ShareDialog(private val bitmap: Bitmap) : BaseDialogFragment() {

    /**
     * Set through setListener. With none set, a successful share simply closes the dialog.
     */
    private var listener: SingleListener? = null

    override fun getLayout(): Int = R.layout.dialog_share

    override fun initView() {
        view?.findViewById<ImageView>(R.id.iv_share)?.setImageBitmap(bitmap)
    }

    override fun initListener() {
        view?.findViewById<View>(R.id.tv_share)?.setOnClickListener {
            // insertImage returns the new image's uri as a string, or null when it could not be
            // saved. That result picks the branch below.
            val uri = MediaStore.Images.Media.insertImage(requireContext().contentResolver, bitmap, "invite", null)
            if (uri != null) {
                val send = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri))
                startActivity(Intent.createChooser(send, "分享给好友"))
                // onConfirm fires as soon as the chooser is opened, not after the user picks a
                // target.
                listener?.onConfirm()
            } else {
                ToastUtil.show("海报保存失败")
            }
            // Runs after either branch. The state-loss form still dismisses when the click comes
            // after the fragment's state was saved.
            dismissAllowingStateLoss()
        }
        view?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun initResponseListener() {
    }

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true

    /**
     * Returns the dialog so the call can be chained after the constructor.
     */
    fun setListener(listener: SingleListener): ShareDialog {
        this.listener = listener
        return this
    }
}
