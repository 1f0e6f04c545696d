/*
 * Shows a fixed-size, non-dismissable choice dialog with four options, of which exactly one is
 * highlighted at a time, and reports the chosen option as a number from 1 to 4. initView binds the
 * views, sets the starting highlight and picks the title from fromType. initListener then wires
 * the taps that move the highlight and record the choice, so it depends on initView having
 * assigned the lateinit views first. On confirm the dialog closes and passes the choice to
 * whatever listener setListener stored.
 */
package com.sw.chatgpt.core.vest.tabmine

import android.view.View
import android.widget.TextView
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.OppositeParameterListener

/**
 * Only the comparison with 0 matters: 0 selects the first title, and any other value selects the
 * second.
 */
class SelectFreeDialog(var fromType:Int):BaseDialogFragment() {

    /**
     * Stays null until setListener is called, in which case confirming only dismisses the dialog.
     */
    private var listener: OppositeParameterListener<Int>?=null
    lateinit var tvConfirm:TextView
    lateinit var tvSelect1:TextView
    lateinit var tvSelect2:TextView
    lateinit var tvSelect3:TextView
    lateinit var tvSelect4:TextView
    lateinit var tvTitle:TextView

    override fun setCanceledOnTouchOutside(): Boolean {
        return false

    }

    override fun setCancelable(): Boolean {
        return false
    }

    override fun setWidth(): Float {
        return 0.9f
    }

    override fun isFullWindow(): Boolean {
        return  false

    }

    override fun getCanBack(): Boolean {
        return false
    }

    override fun getLayout(): Int {
        return R.layout.dialog_select_free
    }

    override fun initView() {
        // Each lookup uses !!, so a missing view or id throws here rather than failing later; the
        // confirm button is bound to the tv_login id.
        tvConfirm = view?.findViewById<TextView>(R.id.tv_login)!!
        tvSelect1 = view?.findViewById<TextView>(R.id.tv_select1)!!
        tvSelect2 = view?.findViewById<TextView>(R.id.tv_select2)!!
        tvSelect3 = view?.findViewById<TextView>(R.id.tv_select3)!!
        tvSelect4 = view?.findViewById<TextView>(R.id.tv_select4)!!
        tvTitle = view?.findViewById<TextView>(R.id.tv_title)!!
        // Highlighting option 1 at start keeps the view in step with selectNum's default of 1.
        tvSelect1.setBackgroundResource(R.drawable.shape_get_free_bg_select)
        tvSelect2.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
        tvSelect3.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
        tvSelect4.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
        if (fromType == 0) {
            tvTitle.text = "邀请新用户次数奖励"
        } else {
            tvTitle.text = "看广告次数奖励"
        }
    }

    /**
     * Holds 1 to 4 and changes only through the option taps below, so confirming without a tap
     * reports 1.
     */
    private var selectNum = 1


    override fun initListener() {
        // The dialog is dismissed first, then selectNum is read at tap time, so the last option
        // tapped is the one reported.
        tvConfirm.setOnClickListener {
            dismissAllowingStateLoss()
            listener?.onConfirm(selectNum)
        }
        // Every handler resets all four backgrounds, not just the old one, so exactly one option
        // is ever highlighted; tapping the third, for example, highlights only it and sets
        // selectNum to 3.
        tvSelect1.setOnClickListener {
            tvSelect1.setBackgroundResource(R.drawable.shape_get_free_bg_select)
            tvSelect2.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect3.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect4.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            selectNum = 1
        }
        tvSelect2.setOnClickListener {
            tvSelect1.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect2.setBackgroundResource(R.drawable.shape_get_free_bg_select)
            tvSelect3.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect4.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            selectNum = 2

        }
        tvSelect3.setOnClickListener {
            tvSelect1.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect2.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect3.setBackgroundResource(R.drawable.shape_get_free_bg_select)
            tvSelect4.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            selectNum = 3

        }
        tvSelect4.setOnClickListener {
            tvSelect1.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect2.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect3.setBackgroundResource(R.drawable.shape_get_free_bg_unselect)
            tvSelect4.setBackgroundResource(R.drawable.shape_get_free_bg_select)
            selectNum = 4

        }
    }

    override fun initResponseListener() {
    }

    /**
     * Returns this so the call can be chained.
     */
    fun setListener(listener: OppositeParameterListener<Int>): SelectFreeDialog {
        this.listener = listener

        return this
    }



}
