package com.sw.chatgpt.create

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.sw.basiclib.interfaces.SingleListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.portrait.dialog.CreateAlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateAlertDialogTest {

    @Test
    fun showsItsContentAndOnlyConfirmCallsTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        var confirmed = 0
        val dialog = CreateAlertDialog("生成将消耗<b>1</b>次").setListener(object : SingleListener {
            override fun onConfirm() {
                confirmed++
            }
        })
        dialog.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("生成将消耗1次", dialog.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        assertFalse(dialog.isCancelable)
        dialog.requireView().findViewById<TextView>(R.id.tv_confirm).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
        assertFalse(dialog.isAdded)
        val second = CreateAlertDialog("").setListener(object : SingleListener {
            override fun onConfirm() {
                confirmed++
            }
        })
        second.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("确定要继续吗？", second.requireView().findViewById<TextView>(R.id.tv_content).text.toString())
        second.requireView().findViewById<TextView>(R.id.tv_cancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, confirmed)
    }
}
