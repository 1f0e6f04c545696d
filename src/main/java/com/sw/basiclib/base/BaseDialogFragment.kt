package com.sw.basiclib.base

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Base of the app's dialogs. A subclass names its layout and answers the questions below; the view
 * is inflated from getLayout, then initView, initListener and initResponseListener run in that
 * order, so views looked up in initView are ready for their listeners.
 *
 * The window has no title and a transparent background, is centred, and is setWidth() of the
 * screen width wide. Its height follows the layout unless isFullWindow() is true, which fills the
 * screen height.
 */
abstract class BaseDialogFragment : DialogFragment() {

    abstract fun getLayout(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun initResponseListener()

    /** Whether Back closes the dialog. */
    abstract fun getCanBack(): Boolean

    /** Whether the window fills the screen height instead of wrapping the layout. */
    abstract fun isFullWindow(): Boolean

    /** Whether the dialog can be cancelled at all (Back, outside touches). */
    abstract fun setCancelable(): Boolean

    /** Whether a touch outside the window closes it; needs setCancelable() to be true as well. */
    abstract fun setCanceledOnTouchOutside(): Boolean

    /** Window width as a fraction of the screen width. */
    open fun setWidth(): Float = 0.8f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because DialogFragment puts the view into the dialog itself.
        return inflater.inflate(getLayout(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        initResponseListener()
    }

    /**
     * The subclass's answers are applied here, when the dialog is built, so they win over any
     * isCancelable set on the fragment before it was shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = setCancelable()
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCanceledOnTouchOutside(setCanceledOnTouchOutside())
        dialog.setOnKeyListener { _, keyCode, _ ->
            // Consuming Back keeps the dialog open when getCanBack() is false.
            keyCode == KeyEvent.KEYCODE_BACK && !getCanBack()
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // There is no window when showsDialog is false or no dialog was built, and the layout is
        // then left alone.
        val window = dialog?.window ?: return
        // A transparent background lets the layout's own background and corners show instead of
        // the default frame.
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // For example, a screen 1080 px wide at 0.8 gives a window 864 px wide.
        val width = (resources.displayMetrics.widthPixels * setWidth()).toInt()
        val height = if (isFullWindow()) WindowManager.LayoutParams.MATCH_PARENT else WindowManager.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)
        window.setGravity(Gravity.CENTER)
    }

    /**
     * Shows the dialog unless it is already added, and still shows it when the host has saved its
     * state.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        // Adding an already added fragment throws, and a destroyed manager cannot commit.
        if (isAdded || manager.isDestroyed) {
            return
        }
        // This avoids the exception after onSaveInstanceState, but the dialog can be lost if the
        // host is then recreated.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss()
    }
}
