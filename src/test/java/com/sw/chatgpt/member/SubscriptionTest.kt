/*
 * Robolectric tests for the subscription screen against the shared HTTP server from
 * MemberTestSupport. Each test logs in its own account before opening SubscriptionActivity. The
 * server is created once and kept for the whole run, so distinct accounts keep one test's orders
 * and status away from another's. The data arrives over real HTTP, so the tests poll with waitFor
 * instead of a single looper idle. Payment outcomes are steered from outside: MemberApi marks the
 * next order paid, and PayTask is given the status to return.
 */
package com.sw.chatgpt.member

import android.view.View
import android.widget.TextView
import com.alipay.sdk.app.PayTask
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.event.PayEvent
import com.sw.chatgpt.member.MemberTestSupport.login
import com.sw.chatgpt.member.MemberTestSupport.server
import com.sw.chatgpt.member.MemberTestSupport.waitFor
import com.sw.stubserver.MemberApi
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    /**
     * Waits for both the type list and the marquee, because they are filled from separate
     * responses and either may arrive first.
     */
    private fun open(account: String): SubscriptionActivity {
        login(account)
        val activity = Robolectric.buildActivity(SubscriptionActivity::class.java).setup().get()
        waitFor { activity.binding.rvSubscriptionVipType.adapter!!.itemCount > 0 && activity.binding.marquee.childCount > 0 }
        return activity
    }

    @Test
    fun showsTheBackendsMembershipTypesAndComments() {
        val activity = open("sub-show")
        assertEquals(3, activity.binding.rvSubscriptionVipType.adapter!!.itemCount)
        assertEquals(3, activity.binding.rvSubscriptionComment.adapter!!.itemCount)
        assertEquals(3, activity.binding.marquee.childCount)
        // The first type's price is shown before anything is tapped.
        assertEquals("¥18", activity.binding.tvPriceNow.text.toString())
    }

    @Test
    fun theOffersCountdownStopsWithTheScreen() {
        login("sub-countdown")
        val screen = Robolectric.buildActivity(SubscriptionActivity::class.java).setup()
        val rv = screen.get().binding.rvSubscriptionVipType
        waitFor { rv.adapter!!.itemCount > 0 }
        // Without a measure and layout, RecyclerView creates no view holders and
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 600)
        val countdown = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_count_down)
        // Takes the screen through its full teardown before the countdown text is sampled.
        screen.pause().stop().destroy()
        val shown = countdown.text.toString()
        // Advances three seconds of looper time. Unchanged text means no tick ran after destroy.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(shown, countdown.text.toString())
    }

    @Test
    fun tappedTypeIsTheOnlySelectedOneAndItsPriceShows() {
        val activity = open("sub-select")
        val rv = activity.binding.rvSubscriptionVipType
        rv.measure(0, 0); rv.layout(0, 0, 1080, 600)
        // Tapping position 1 should leave only that item selected, [false, true, false], and show
        // its prices, ¥68 now and ¥198 before.
        rv.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val adapter = rv.adapter as com.sw.chatgpt.core.subscription.adapter.VipAdapter
        assertEquals(listOf(false, true, false), adapter.data.map { it.select })
        assertEquals("¥68", activity.binding.tvPriceNow.text.toString())
        assertEquals("¥198", activity.binding.tvPriceOld.text.toString())
    }

    @Test
    fun payingNeedsTheAgreement() {
        val activity = open("sub-agree")
        activity.binding.tvSubscriptionAliPay.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("请先阅读并同意《会员服务协议》", ShadowToast.getTextOfLatestToast())
        // A null aliOrder shows that no order was created while the agreement box was unchecked.
        assertNull(activity.aliOrder)
    }

    @Test
    fun unpaidOrdersLeaveTheUserANonMember() {
        val activity = open("sub-unpaid")
        activity.binding.cbInfoAgree.isChecked = true
        activity.binding.tvSubscriptionAliPay.performClick()
        // No PayTask result was set for this test, so the Alipay attempt is expected to end
        // unpaid.
        waitFor { ShadowToast.getTextOfLatestToast() == "支付未完成" }
        activity.binding.tvSubscriptionWxPay.performClick()
        // The WeChat order is still created even though the not-installed toast follows.
        waitFor { activity.wxOrder != null }
        assertEquals("未安装微信，请使用支付宝支付", ShadowToast.getTextOfLatestToast())
        // WeChat coming back (as its pay entry would) makes the screen ask the backend, which says unpaid.
        EventBus.getDefault().post(PayEvent(-2))
        waitFor { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        // Both the local status and the backend's record must stay at 1, and the paid-only panel
        // stays hidden.
        assertEquals(1, SpUser.getStatus())
        assertEquals(1, server.store.byToken(SpUser.getToken()).status)
        assertEquals(View.GONE, activity.binding.clNoPay.visibility)
    }

    @Test
    fun paidOrderMakesTheUserAMember() {
        val activity = open("sub-paid")
        activity.binding.cbInfoAgree.isChecked = true
        // Both steps must happen before the tap: the backend marks the order it creates next as
        // paid, and the SDK call returns the status set here.
        MemberApi.of(server).payNextOrder()
        PayTask.setNextResultStatus("9000")
        activity.binding.tvSubscriptionAliPay.performClick()
        // Waits for SpUser itself, because success is written locally once the screen has
        // confirmed the payment with the backend.
        waitFor { SpUser.getStatus() == 2 }
        assertEquals("开通会员成功", ShadowToast.getTextOfLatestToast())
        assertTrue(SpUser.getOutDate().isNotEmpty())
        assertEquals(View.VISIBLE, activity.binding.clNoPay.visibility)
        // Read from the backend's store by the current token, not from SpUser.
        assertEquals(20 + 100, server.store.byToken(SpUser.getToken()).userPoint)
    }
}
