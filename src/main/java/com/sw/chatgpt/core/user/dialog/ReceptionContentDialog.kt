/*
 * Offers the app-store praise with two buttons, each of which closes the dialog and then reports
 * to an OppositeListener set through setListener. Back and an outside touch close it with no
 * callback.
 */
package com.sw.chatgpt.core.user.dialog

import android.view.View
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * Asks for a five-star praise in the app store: confirm goes to praise, cancel asks for the
 * tutorial. Either closes the dialog first.
 */
class ReceptionContentDialog : BaseDialogFragment() {

    private var listener: OppositeListener? = null

    override fun getLayout(): Int = R.layout.dialog_reception_content

    override fun initView() {
    }

    override fun initListener() {
        // Plain click listeners here, unlike the OnFastClickListener used by the subscription
        // dialogs.
        view?.findViewById<View>(R.id.tv_confirm)?.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onConfirm()
        }
        view?.findViewById<View>(R.id.tv_cancel)?.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onCancel()
        }
    }

    override fun initResponseListener() {
    }

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true

    /**
     * Returns this so the call can be chained before showing the dialog.
     */
    fun setListener(listener: OppositeListener): ReceptionContentDialog {
        this.listener = listener
        return this
    }
}
