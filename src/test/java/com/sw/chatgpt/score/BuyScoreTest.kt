/*
 * Tests the screen where a member buys points. It covers the package list and its countdown, the
 * refusals for non-members and for an unticked agreement, and how Alipay and WeChat orders end,
 * paid or not. member() logs in and marks the user as a member on both the backend and the app's
 * cache, and open() builds the screen and waits for the packages. A purchase goes from confirm to
 * an order to a PayDialog. The answer to that dialog leads the screen to ask the backend, then
 * show either the new points or a PayFailDialog. shown() finds the top live dialog of a given
 * type.
 */
package com.sw.chatgpt.score

import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.alipay.sdk.app.PayTask
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.core.score.BuyScoreActivity
import com.sw.chatgpt.core.subscription.dialog.PayDialog
import com.sw.chatgpt.core.subscription.dialog.PayFailDialog
import com.sw.chatgpt.dialog.NoMemberDialog
import com.sw.chatgpt.event.PayEvent
import com.sw.chatgpt.member.MemberTestSupport.login
import com.sw.chatgpt.member.MemberTestSupport.server
import com.sw.chatgpt.member.MemberTestSupport.waitFor
import com.sw.stubserver.MemberApi
import com.sw.stubserver.Store
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class BuyScoreTest {

    /**
     * Sets status 2 both on the backend user and in the app's cache, so the two agree.
     */
    private fun member(account: String): Store.User = login(account).also {
        it.status = 2
        SpUser.setStatus(2)
    }

    private fun open(): BuyScoreActivity {
        val activity = Robolectric.buildActivity(BuyScoreActivity::class.java).setup().get()
        waitFor { activity.binding.rvScoreList.adapter!!.itemCount > 0 }
        return activity
    }

    /**
     * Counts only dialogs that are still added and not being removed, and takes the last one, so a
     * dialog dismissed earlier is not found.
     */
    private inline fun <reified T : DialogFragment> BuyScoreActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.isAdded && !it.isRemoving }

    private fun DialogFragment.tap(id: Int) = requireView().findViewById<TextView>(id).performClick()

    @Test
    fun showsPointsAndTheBackendsPackages() {
        member("buy-show")
        val activity = open()
        val adapter = activity.binding.rvScoreList.adapter as com.sw.textvideo.core.score.adapter.ScoreAdapter
        assertEquals(6, adapter.data.size)
        // The first four packages carry tip types 0, 1, 2 and -1, and only the first starts out
        // chosen.
        assertEquals(listOf(0, 1, 2, -1), adapter.data.take(4).map { it.tipType })
        assertEquals(listOf(true, false), adapter.data.take(2).map { it.select })
        // The balance arrives after the list and reads the user's 20 points.
        waitFor { activity.binding.tvUserScore.text.toString() == "20" }
        // A catalogue of one package shows that one, chosen.
        activity.viewModel.getPointProductsResult.value = com.sw.textvideo.core.score.bean.PointProductsBean().apply {
            list = mutableListOf(com.sw.textvideo.core.score.bean.PointProductsBean.Item().apply { id = 7 })
        }
        // Setting the view model's result directly refills the list from it.
        assertEquals(listOf(7), adapter.data.map { it.id })
        assertEquals(listOf(true), adapter.data.map { it.select })
    }

    @Test
    fun packagesAreRefusedToANonMemberAndNeedTheAgreement() {
        login("buy-nonmember")
        val activity = open()
        activity.binding.tvConfirm.performClick()
        // Without the agreement ticked, confirming only shows a toast.
        assertEquals("请先阅读并同意《积分服务协议》", ShadowToast.getTextOfLatestToast())
        activity.binding.cbInfoAgree.isChecked = true
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        activity.binding.tvConfirm.performClick()
        waitFor { activity.shown<NoMemberDialog>() != null }
        // No Alipay or WeChat order was made for the non-member.
        assertNull(activity.aliOrder ?: activity.wxOrder)
    }

    @Test
    fun unpaidAlipayOrderEndsInPayFailDialog() {
        val user = member("buy-ali")
        val activity = open()
        // Chooses Alipay; the WeChat test leaves the default choice, which makes a WeChat order.
        activity.binding.tvAliPay.performClick()
        activity.binding.cbInfoAgree.isChecked = true
        // The cashier says done, but nothing was paid: the backend decides.
        PayTask.setNextResultStatus("9000")
        activity.binding.tvConfirm.performClick()
        waitFor { activity.shown<PayDialog>() != null }
        // Answering the PayDialog makes the screen check the order, which the backend reports as
        // unpaid.
        activity.shown<PayDialog>()!!.tap(R.id.tv_confirm)
        waitFor { activity.shown<PayFailDialog>() != null }
        assertEquals("订单未支付", ShadowToast.getTextOfLatestToast())
        activity.shown<PayFailDialog>()!!.tap(R.id.tv_confirm)
        // Confirming on the fail dialog changes its button text, and the test waits for that text.
        waitFor { activity.shown<PayFailDialog>()?.requireView()?.findViewById<TextView>(R.id.tv_confirm)?.text == "我知道了" }
        // The points stay at 20 and the cached member status stays at 2.
        assertEquals(20, user.userPoint)
        assertEquals(2, SpUser.getStatus())
    }

    @Test
    fun unpaidWechatOrderEndsInPayFailDialog() {
        member("buy-wx")
        val activity = open()
        activity.binding.cbInfoAgree.isChecked = true
        activity.binding.tvConfirm.performClick()
        // The WeChat order must exist before its return is posted.
        waitFor { activity.wxOrder != null }
        // WeChat is not here; its return is what its pay entry would post.
        EventBus.getDefault().post(PayEvent(-2))
        waitFor { activity.shown<PayDialog>() != null }
        // Cancelling the PayDialog on an unpaid order also ends in the fail dialog.
        activity.shown<PayDialog>()!!.tap(R.id.tv_cancel)
        waitFor { activity.shown<PayFailDialog>() != null }
    }

    @Test
    fun paidOrderAddsThePoints() {
        val user = member("buy-paid")
        val activity = open()
        activity.binding.tvAliPay.performClick()
        activity.binding.cbInfoAgree.isChecked = true
        // The backend will report the next order as paid.
        MemberApi.of(server).payNextOrder()
        PayTask.setNextResultStatus("9000")
        activity.binding.tvConfirm.performClick()
        waitFor { activity.shown<PayDialog>() != null }
        activity.shown<PayDialog>()!!.tap(R.id.tv_confirm)
        // The 20 starting points plus the first package make 120, both in the app's cache and on
        // the backend.
        waitFor { SpUser.getUserPoint() == 120 }
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals(120, user.userPoint)
        assertNull(activity.shown<PayFailDialog>())
    }

    @Test
    fun refusedAlipayOrderIsShown() {
        // The app still holds a membership that the backend no longer has.
        login("buy-ali-refused")
        // Only the app's cache says member, while the backend user stays a non-member, so the
        // order request is refused with the members-only toast.
        SpUser.setStatus(2)
        val activity = open()
        activity.binding.tvAliPay.performClick()
        activity.binding.cbInfoAgree.isChecked = true
        activity.binding.tvConfirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "积分充值仅对会员开放" }
    }

    @Test
    fun countdownStopsWhenTheScreenCloses() {
        member("buy-leave")
        val controller = Robolectric.buildActivity(BuyScoreActivity::class.java).setup()
        waitFor { controller.get().binding.rvScoreList.adapter!!.itemCount > 0 }
        // Two seconds of looper time pass so the first package's countdown has been running.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        val countDown = controller.get().binding.rvScoreList.getChildAt(0).findViewById<TextView>(R.id.tv_count_down)
        controller.pause().stop().destroy()
        // Records the countdown text right after destroy; three more seconds of looper time must
        // leave it unchanged.
        val left = countDown.text.toString()
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        assertEquals(left, countDown.text.toString())
    }
}
