/*
 * Robolectric tests for VipShowActivity, checking that the level and points come from the backend
 * rather than from local SpUser values. The member test pays for an order by calling the app's own
 * Retrofit service directly, then opens the screen and polls until both fields are filled.
 */
package com.sw.chatgpt.member

import android.view.View
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.score.BuyScoreActivity
import com.sw.chatgpt.core.subscription.VipShowActivity
import com.sw.chatgpt.member.MemberTestSupport.login
import com.sw.chatgpt.member.MemberTestSupport.server
import com.sw.chatgpt.member.MemberTestSupport.waitFor
import com.sw.stubserver.MemberApi
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class VipShowTest {

    @Test
    fun showsPointsAndLevelFromTheBackendAndOpensBuyScore() {
        val user = login("show-member")
        // A quarterly membership paid (as a test sets it) through the backend's own order path.
        val api = MemberApi.of(server)
        // Must come before createAliOrder so that the order created next is the one marked paid.
        api.payNextOrder()
        val order = com.sw.chatgpt.http.RetrofitUtils.getService(com.sw.chatgpt.core.subscription.SubscriptionService::class.java)
        // runBlocking is needed because createAliOrder is a suspend function and the test runs
        // outside any coroutine.
        kotlinx.coroutines.runBlocking { order.createAliOrder(user.token, hashMapOf("id" to 2)) }
        // SpUser is written by hand because no screen handled this payment. Local points are
        // zeroed, so a 520 on screen can only come from the backend.
        SpUser.setStatus(user.status)
        SpUser.setUserPoint(0)
        val activity = Robolectric.buildActivity(VipShowActivity::class.java).setup().get()
        // Two separate waits, because the level and the points text may be filled at different
        // times.
        waitFor { activity.binding.tvVipStatus.text.toString() == "季度会员" }
        waitFor { activity.binding.tvUserScore.text.toString() == "520" }
        assertEquals(View.VISIBLE, activity.binding.clNoPay.visibility)
        activity.binding.tvScoreRecord.performClick()
        assertEquals(BuyScoreActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun nonMemberIsOfferedMembership() {
        login("show-plain")
        val activity = Robolectric.buildActivity(VipShowActivity::class.java).setup().get()
        // Waiting for the points makes sure the backend reply has arrived before the non-member
        // text and the hidden panel are checked.
        waitFor { activity.binding.tvUserScore.text.toString() == "0" }
        assertEquals("开通会员", activity.binding.tvVipStatus.text.toString())
        assertEquals(View.GONE, activity.binding.clNoPay.visibility)
    }
}
