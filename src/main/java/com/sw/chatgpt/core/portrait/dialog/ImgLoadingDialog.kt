package com.sw.chatgpt.core.portrait.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import com.sw.chatgpt.R

/**
 * Shown while a picture uploads. A spinner with a line of text; touches outside do not close it.
 */
class ImgLoadingDialog(context: Context) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_img_loading)
        // The transparent window background leaves only the layout's own box showing, not the
        // dialog frame.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Only outside touches are blocked. Back still cancels it, because setCancelable is left
        // at its default.
        setCanceledOnTouchOutside(false)
    }
}
