package com.sw.chatgpt.core.user.dialog

import android.view.View
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleParameterListener

/**
 * Chooses which tries a praise reward adds: a tap on a type closes the dialog and hands its
 * number, 1 to 4 in the order of SelectFreeDialog's choices, to the listener.
 */
class SelectFreeTypeDialog : BaseDialogFragment() {

    private var listener: SingleParameterListener<Int>? = null

    override fun getLayout(): Int = R.layout.dialog_select_free_type

    override fun initView() {
    }

    override fun initListener() {
        // The list order fixes the numbers: tv_type1 gives 1 and tv_type4 gives 4.
        listOf(R.id.tv_type1, R.id.tv_type2, R.id.tv_type3, R.id.tv_type4).forEachIndexed { index, id ->
            view?.findViewById<View>(id)?.setOnClickListener {
                dismissAllowingStateLoss()
                listener?.onConfirm(index + 1)
            }
        }
    }

    override fun initResponseListener() {
    }

    /**
     * Back and outside taps are off, so picking a type is the only way out and the listener always
     * gets a number.
     */
    override fun getCanBack(): Boolean = false

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun setCanceledOnTouchOutside(): Boolean = false

    fun setListener(listener: SingleParameterListener<Int>): SelectFreeTypeDialog {
        this.listener = listener
        return this
    }
}
