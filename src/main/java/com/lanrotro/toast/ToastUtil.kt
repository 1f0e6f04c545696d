package com.lanrotro.toast

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import kotlin.jvm.JvmStatic

/**
 * Shows short messages as Toasts. A new message replaces the one on screen instead of queueing
 * behind it, empty or null messages show nothing, and calls from any thread are moved to the main
 * thread.
 *
 * init is called once with any Context, normally from Application.onCreate; before that the
 * current Application is used if the process has one.
 */
object ToastUtil {

    /**
     * This is the application context when the given one has it, so no screen is held alive
     * through it.
     */
    private var mContext: Context? = null
    /**
     * This is the toast on screen. It is cancelled before the next one is shown, so messages
     * replace each other instead of queueing.
     */
    private var mToast: Toast? = null
    private val mHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun init(context: Context) {
        mContext = context.applicationContext ?: context
    }

    /**
     * Plain text toast at the system's position, short duration.
     */
    @JvmStatic
    fun show(msg: String?) {
        showToast(msg, false, Toast.LENGTH_SHORT)
    }

    /**
     * Toast in the middle of the screen, short duration.
     */
    @JvmStatic
    fun showAtCenter(msg: String?) {
        showToast(msg, true, Toast.LENGTH_SHORT)
    }

    /**
     * Warning in the middle of the screen, kept for the long duration so a message of several
     * lines can be read.
     */
    @JvmStatic
    fun showAlert(msg: String?) {
        showToast(msg, true, Toast.LENGTH_LONG)
    }

    private fun showToast(msg: String?, center: Boolean, duration: Int) {
        if (TextUtils.isEmpty(msg)) {
            return
        }
        // Toasts and mToast are touched only on the main thread. Other threads re-enter through
        // the main-looper handler.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post { showToast(msg, center, duration) }
            return
        }
        // With no init and no Application from ActivityThread, the message is dropped.
        val context = mContext ?: currentApplication() ?: return
        mToast?.cancel()
        val toast = Toast.makeText(context, msg, duration)
        if (center) {
            // Text toasts ignore setGravity on Android 11 and later, so the centred ones carry a
            // view of their own showing the same text.
            @Suppress("DEPRECATION")
            toast.view = centerView(context, msg!!)
            toast.setGravity(Gravity.CENTER, 0, 0)
        }
        mToast = toast
        toast.show()
    }

    private fun centerView(context: Context, msg: String): TextView {
        val density = context.resources.displayMetrics.density
        return TextView(context).apply {
            text = msg
            gravity = Gravity.CENTER
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            val horizontal = (16 * density).toInt()
            // At density 2.0 this is 32 px sideways, 20 px top and bottom, and a 16 px corner
            // radius.
            val vertical = (10 * density).toInt()
            setPadding(horizontal, vertical, horizontal, vertical)
            background = GradientDrawable().apply {
                setColor(Color.parseColor("#CC000000"))
                cornerRadius = 8 * density
            }
        }
    }

    /**
     * This reflects on a hidden class. Any exception, or a result that is not a Context, gives
     * null.
     */
    @SuppressLint("PrivateApi")
    private fun currentApplication(): Context? = try {
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
    } catch (e: Exception) {
        null
    }
}
