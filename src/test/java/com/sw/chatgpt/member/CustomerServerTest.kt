/*
 * Robolectric tests for the customer-service screen. Each test sets the global phone in AdConfig
 * and the SpUser status, then opens CustomerServerInfoActivity. It taps a line and idles the main
 * looper so any dialog fragment is attached, then checks the dialog, the started intent, a toast
 * or the finishing flag. The screen reads this state when it opens, so the state must be set
 * before open().
 */
package com.sw.chatgpt.member

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.core.customer.CustomerServerInfoActivity
import com.sw.chatgpt.core.customer.dialog.VipServerDialog
import com.sw.chatgpt.core.subscription.dialog.OpenVipDialog
import com.sw.chatgpt.event.SwitchPageEvent
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServerTest {

    /**
     * Runs after every test, failing ones included, so a phone set by one test cannot make the
     * member line appear in the next.
     */
    @After
    fun reset() {
        AdConfig.CUSTOMER_PHONE = ""
    }

    /**
     * setup() drives create, start and resume, so the binding and views are live when the activity
     * is returned.
     */
    private fun open() = Robolectric.buildActivity(CustomerServerInfoActivity::class.java).setup().get()

    /**
     * single() throws on zero or several matches, so this both finds the dialog and asserts there
     * is exactly one.
     */
    private inline fun <reified T> CustomerServerInfoActivity.dialog(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single()

    @Test
    fun memberLineGoesToTheServiceDialogAndItsPhone() {
        AdConfig.CUSTOMER_PHONE = "4000000000"
        // With status 2 the member path (VipServerDialog) is expected; status 1 in the next test
        // gets OpenVipDialog instead.
        SpUser.setStatus(2)
        val activity = open()
        assertEquals("专属客服", activity.binding.toolbar.toolbarTitle.text.toString())
        activity.binding.tvVipLine.performClick()
        ShadowLooper.idleMainLooper()
        val dialog = activity.dialog<VipServerDialog>()
        dialog.requireView().findViewById<TextView>(R.id.tv_phone).performClick()
        // nextStartedActivity also removes the intent from the shadow's queue.
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:4000000000", dial.data.toString())
    }

    @Test
    fun lineRulesOnlineServiceAndSwitchPage() {
        SpUser.setStatus(1)
        // Opened while CUSTOMER_PHONE is still empty from reset().
        val hidden = open()
        // No phone and no WeChat service configured: no member line.
        assertEquals(View.GONE, hidden.binding.tvVipLine.visibility)
        AdConfig.CUSTOMER_PHONE = "4000000000"
        // The line's visibility is decided when the screen opens, so a second activity is needed
        // after the phone is set.
        val activity = open()
        activity.binding.tvVipLine.performClick()
        ShadowLooper.idleMainLooper()
        // A non-member is offered membership.
        activity.dialog<OpenVipDialog>()
        activity.binding.tvOnlineServer.performClick()
        assertEquals("未安装微信，无法联系在线客服", ShadowToast.getTextOfLatestToast())
        EventBus.getDefault().post(SwitchPageEvent())
        // Checked straight after the post, with no looper idling in between.
        assertTrue(activity.isFinishing)
    }
}
