/*
 * Shows a dialog with two text fields whose confirm button reports the pair of words to the
 * listener set through setListener. initView looks up the fields once and initListener wires
 * cancel and confirm. Confirm is refused with a toast while the first field is empty.
 */
package com.sw.textvideo.core.text_video.dialog

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R

/** Asks for a word and its replacement; confirm hands both to the listener. */
class TextReplaceDialog : BaseDialogFragment() {

    interface Listener {
        fun onConfirm(oldWord: String, newWord: String)
    }

    private var listener: Listener? = null
    /**
     * Nullable because they are read through view?, which is null before the view exists.
     */
    private var etOldWord: EditText? = null
    private var etNewWord: EditText? = null

    fun setListener(listener: Listener): TextReplaceDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_text_replace

    override fun initView() {
        etOldWord = view?.findViewById(R.id.et_old_word)
        etNewWord = view?.findViewById(R.id.et_new_word)
    }

    override fun initListener() {
        view?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        view?.findViewById<TextView>(R.id.tv_confirm)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                val oldWord = etOldWord?.text.toString()
                // Only the first word is required, and spaces count as content because
                // TextUtils.isEmpty checks length only.
                if (TextUtils.isEmpty(oldWord)) {
                    ToastUtil.show("请输入要替换的文字")
                    return
                }
                // The second word may be empty, so filling in only the first field reports an
                // empty replacement.
                listener?.onConfirm(oldWord, etNewWord?.text.toString())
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
