/*
 * Robolectric tests for the membership and points dialogs, all shown over one UserCenterActivity
 * built per test instance. Each dialog is opened through VIPDialogHelper or DialogHelper, and the
 * main looper is idled so the fragment is attached. A button is then tapped and the outcome is
 * checked: the next started activity, a follow-up dialog, or a flag set by the listener. shown()
 * takes the newest fragment of a type, because earlier dialogs of the same type may still be
 * attached.
 */
package com.sw.chatgpt.member

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.subscription.dialog.OpenVipDialog
import com.sw.chatgpt.core.subscription.dialog.OpenVipGetScoreDialog
import com.sw.chatgpt.core.subscription.dialog.ScoreExplainDialog
import com.sw.chatgpt.core.subscription.dialog.VipTimeDialog
import com.sw.chatgpt.core.user.UserCenterActivity
import com.sw.chatgpt.dialog.NoMemberDialog
import com.sw.chatgpt.dialog.PointsExplainDialog
import com.sw.chatgpt.helper.VIPDialogHelper
import com.sw.chatgpt.interface_.OppositeListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import unnamed.NoMemberScoreNoEnoughDialog

@RunWith(RobolectricTestRunner::class)
class MembershipDialogsTest {
    /**
     * JUnit makes a new test instance per test, so each test gets its own fresh host activity.
     */
    private val host = Robolectric.buildActivity(UserCenterActivity::class.java).setup().get()

    /**
     * last() picks the most recently added fragment of type T. For example, the second
     * VipTimeDialog shown in the points test is found even if the first is still attached.
     */
    private inline fun <reified T : DialogFragment> shown(): T {
        ShadowLooper.idleMainLooper()
        return host.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Idles after the click so any dialog or activity start posted by the click has happened
     * before the next check.
     */
    private fun DialogFragment.tap(id: Int) {
        requireView().findViewById<TextView>(id).performClick()
        ShadowLooper.idleMainLooper()
    }

    private fun DialogFragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    /**
     * Null-safe: returns null when no activity was started. Each call consumes one started intent.
     */
    private fun nextStarted() = shadowOf(host).nextStartedActivity?.component?.className

    @Test
    fun vipDialogHelpersDialogsLeadToSubscriptionUserCenterAndPointsExplained() {
        VIPDialogHelper.openVip(host, 1)
        shown<OpenVipDialog>().tap(R.id.tv_confirm)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted())
        VIPDialogHelper.openVip(host, 1)
        // Cancel does not simply close the dialog: the test expects it to start
        // UserCenterActivity.
        shown<OpenVipDialog>().tap(R.id.tv_cancel)
        assertEquals(UserCenterActivity::class.java.name, nextStarted())
        VIPDialogHelper.openVipGetScore(host, "积分不足，开通会员获取积分")
        val score = shown<OpenVipGetScoreDialog>()
        assertEquals("积分不足，开通会员获取积分", score.text(R.id.tv_content))
        // Opens ScoreExplainDialog on top. The score dialog stays attached, so it is tapped again
        // below.
        score.tap(R.id.tv_score_explain)
        shown<ScoreExplainDialog>().tap(R.id.tv_confirm)
        score.tap(R.id.tv_confirm)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted())
    }

    @Test
    fun memberOnlyDialogsOpenSubscription() {
        val noMember = NoMemberDialog()
        // The same instance is shown twice. The test only needs a NoMemberDialog to be found
        // afterwards and its confirm to still open the subscription screen.
        DialogHelper.show(host, noMember)
        shown<NoMemberDialog>()
        DialogHelper.show(host, noMember)
        shown<NoMemberDialog>().tap(R.id.tv_confirm)
        assertEquals(SubscriptionActivity::class.java.name, nextStarted())
        // Records which listener callback fired, so confirm and cancel can be told apart.
        var confirmed = ""
        DialogHelper.show(host, OpenLongVipDialog("下载视频功能需要开通会员").setListener(object : OppositeListener {
            override fun onConfirm() { confirmed = "confirm" }
            override fun onCancel() { confirmed = "cancel" }
        }))
        val longVip = shown<OpenLongVipDialog>()
        assertEquals("下载视频功能需要开通会员", longVip.text(R.id.tv_content))
        longVip.tap(R.id.tv_confirm)
        assertEquals("confirm", confirmed)
    }

    @Test
    fun pointsDialogsShowAndCallTheirListeners() {
        DialogHelper.show(host, NoMemberScoreNoEnoughDialog())
        // The points-explanation link leads to a VipTimeDialog, whose title is then checked.
        shown<NoMemberScoreNoEnoughDialog>().tap(R.id.tv_score_explain)
        val explain = shown<VipTimeDialog>()
        assertEquals("积分说明", explain.text(R.id.tv_title))
        var closed = false
        DialogHelper.show(host, PointsExplainDialog().setListener(object : com.sw.basiclib.interfaces.SingleListener {
            override fun onConfirm() { closed = true }
        }))
        shown<PointsExplainDialog>().tap(R.id.tv_confirm)
        assertTrue(closed)
        // The true argument gives the membership-duration title instead of the points title seen
        // above. last() ensures the new dialog is the one read.
        DialogHelper.show(host, VipTimeDialog(true))
        assertEquals("会员时长", shown<VipTimeDialog>().text(R.id.tv_title))
    }
}
