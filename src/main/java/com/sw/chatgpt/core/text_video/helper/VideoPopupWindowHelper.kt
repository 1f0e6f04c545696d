/*
 * Builds and shows a popup menu under an anchor view, with two actions that map to the delete and
 * down methods of OnDeleteListener. Each call to initPopupWindow inflates a new layout, creates a
 * new PopupWindow and stores it in popupWindow, replacing the previous reference. Each action
 * handler calls its listener method and then dismisses whichever popup the field holds at that
 * moment.
 */
package com.sw.chatgpt.core.text_video.helper

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView

import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.util.DpAndPx

class VideoPopupWindowHelper(var activity: BaseActivity) {
    interface OnDeleteListener{
        fun delete()
        fun down()
    }
    internal var popupWindow:PopupWindow?=null

    /**
     * Inflating with a null parent means the layout root's own size params are ignored. The
     * WRAP_CONTENT size given to the window sets the popup's size.
     */
    fun initPopupWindow(belowView: View,listener: OnDeleteListener){
        val contentView= LayoutInflater.from(activity).inflate(
            R.layout.layout_video_setting, null
        )
        popupWindow= PopupWindow(contentView,
            ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT,true
        )

        // Makes the window take key focus and accept touches from outside its bounds.
        popupWindow?.isFocusable=true
        popupWindow?.isOutsideTouchable=true
        val tvDelete=contentView.findViewById<TextView>(R.id.tv_delete)
        val tvDown=contentView.findViewById<TextView>(R.id.tv_down)

        tvDelete.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                listener.delete()
                popupWindow?.dismiss()
            }

        })
        tvDown.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                listener.down()
                popupWindow?.dismiss()
            }

        })

        // Places the popup below belowView, moved right by half the anchor's width and up by 10dp.
        // For example, a 200px-wide anchor moves it 100px right, and the upward shift in pixels
        // depends on screen density through DpAndPx.
        popupWindow?.showAsDropDown(belowView, (belowView.width/2),-DpAndPx.dp2px(10f))
    }
}
