/*
 * Shows an update prompt with one of two texts chosen by isOne. With isOne true it shows the top
 * image and the new-version message; otherwise it hides the image and shows a message urging the
 * user not to skip the update. The confirm and ignore buttons call onConfirm or onCancel on the
 * optional OppositeListener and then dismiss. Unlike the other dialogs here, its three cancel
 * flags all return false.
 */
package com.sw.chatgpt.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeListener

/**
 * 版本更新
 */
class VersionNewDialog(isOne: Boolean = false) : BaseDialogFragment() {
    private var ivImg: ImageView? = null
    private var tv_new_version: TextView? = null
    private var tv_title: TextView? = null
    private var tv_ignore: TextView? = null
    private var btn_ok: TextView? = null
    private var listener: OppositeListener? = null
    /**
     * Declared before the init block, so this false is set first and then overwritten with the
     * constructor argument.
     */
    private var isOne = false
    fun isOne(): Boolean {
        return isOne
    }

    /**
     * Only changes the texts if called before initView runs, since initView reads the flag once.
     */
    fun setOne(one: Boolean) {
        isOne = one
    }

    init {
        // The right-hand isOne is the constructor parameter, which shadows this property inside
        // the init block.
        this.isOne = isOne
    }

    override fun initView() {
        ivImg = view?.findViewById(R.id.iv_img_top)
        tv_new_version = view?.findViewById(R.id.tv_new_version)
        tv_title = view?.findViewById(R.id.tv_title)
        tv_ignore = view?.findViewById(R.id.tv_ignore_cancle)
        btn_ok = view?.findViewById(R.id.tv_ok)
        if (isOne) {
            ivImg?.visibility = View.VISIBLE
            tv_new_version?.text = "新版本已就绪！"
            tv_title?.text = "升级到最新版本让您的使用体验更上一层楼"
        } else {
            ivImg?.visibility = View.GONE
            tv_new_version?.text = "您确定不尝试看看新版本吗？"
            tv_title?.text = "以防部分功能无法正常使用建议升级到最新版本"
        }
    }

    override fun initListener() {
        btn_ok?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onConfirm()
                dismissAllowingStateLoss()
            }
        })

        tv_ignore?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                listener?.onCancel()
                dismissAllowingStateLoss()
            }
        })
    }

    fun setListener(
        listener: OppositeListener,
    ): VersionNewDialog {
        this.listener = listener
        return this
    }

    override fun initResponseListener() {

    }

    override fun getLayout(): Int {
        return R.layout.update_version_dialog
    }

    override fun setWidth(): Float = 0.9f

    override fun isFullWindow(): Boolean {
        return false
    }

    override fun setCanceledOnTouchOutside(): Boolean = false

    override fun setCancelable(): Boolean = false

    override fun getCanBack(): Boolean = false

}
