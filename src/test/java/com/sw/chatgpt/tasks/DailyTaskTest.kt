/*
 * Tests the daily task screen against the backend from `AppHost`. That backend's `Store` is also
 * read directly, to compare backend limits with what `SpUser` holds. `login` creates a new backend
 * user per call and stores its token and info locally. `until` polls a condition while running the
 * main looper, because replies arrive on other threads. `dialog` finds the newest showing dialog
 * fragment of a type, and returns null when none shows. `installStore` makes the market intent
 * resolvable, which the praise entry needs. `post` calls the backend straight away to set up
 * invites and earlier rewards.
 */
package com.sw.chatgpt.tasks

import AppHost
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpGetFree
import com.sw.chatgpt.core.share.ShareDialog
import com.sw.chatgpt.core.user.dialog.ReceptionContentDialog
import com.sw.chatgpt.core.user.dialog.SelectFreeTypeDialog
import com.sw.chatgpt.core.vest.subscription.SubscriptionVestActivity
import com.sw.chatgpt.core.vest.tabmine.DailyTaskActivity
import com.sw.chatgpt.core.vest.tabmine.SelectFreeDialog
import com.sw.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DailyTaskTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Each test instance starts the server when it is constructed. `server.store` then gives
     * direct access to the backend's users.
     */
    private val server = AppHost.startServer()

    private fun login(account: String): Store.User {
        // The `nanoTime` suffix makes every account new, so its limits and rewards start from the
        // backend's defaults.
        val user = server.store.login(account + System.nanoTime(), "n", "", 3)
        SpUser.setToken(user.token)
        SpUser.saveUserInfo(UserInfoEntity().apply { wxId = user.wxId; userId = user.userId.toString() })
        return user
    }

    private fun until(what: String, cond: () -> Boolean) {
        // The wait gives up after ten seconds with a message naming what it waited for. The final
        // `idle` runs anything posted after the condition turned true.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun open(): ActivityController<DailyTaskActivity> = Robolectric.buildActivity(DailyTaskActivity::class.java).setup()

    private inline fun <reified T : DialogFragment> DailyTaskActivity.dialog(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull { it.dialog?.isShowing == true }

    private fun DialogFragment.tap(id: Int) = requireView().findViewById<View>(id).performClick()

    private fun installStore() {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName))
        // Registering resolve info for this package's market URL makes a store look installed to
        // the package manager. The package and activity names are only the target that the intent
        // resolves to.
        shadowOf(app.packageManager).addResolveInfoForIntent(market, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.tencent.android.qqdownloader"; name = "Store" }
        })
    }

    @Test
    fun dailyTaskAdInviteShareAndMembership() {
        val user = login("ad")
        val activity = open().get()
        // The invite code shown is the backend user id.
        assertEquals("邀请码:${user.userId}", activity.binding.tvInviteCode.text.toString())
        assertEquals(View.VISIBLE, activity.binding.clDailyOne.visibility)
        // The rewarded ad reports watched; the tries go to the chosen kind (2: paint).
        activity.binding.clDailyOne.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val choose = activity.dialog<SelectFreeDialog>()!!
        choose.tap(R.id.tv_select2)
        choose.tap(R.id.tv_login)
        // One ad reward adds one try. The draw limit reaches `GIFT_TRIES` + 1 both locally and on
        // the backend user, and the local ad count becomes 1 of 5.
        until("limits") { SpUser.getDrawLimit() == Store.GIFT_TRIES + 1 }
        assertEquals(Store.GIFT_TRIES + 1, user.drawLimit)
        assertEquals(1, SpGetFree.getAdFreeNum())
        assertEquals("看广告领取次数(1/5)", activity.binding.tvDailyTaskAd.text.toString())
        // Share: the poster of the invite link in the share dialog.
        activity.binding.clDailyTwo.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val share = activity.dialog<ShareDialog>()!!
        // A non-null drawable shows the poster was rendered into `iv_share`.
        assertNotNull(share.requireView().findViewById<ImageView>(R.id.iv_share).drawable)
        share.dismiss()
        activity.binding.clOpenVip.performClick()
        // The membership entry opens the subscription screen.
        assertEquals(SubscriptionVestActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun selectFreeDialogHandsOnTheChoice() {
        login("select")
        val activity = open().get()
        val picked = mutableListOf<Int>()
        // `SelectFreeDialog(0)` shows the invite title and `SelectFreeDialog(1)` the ad title.
        // Confirming without a choice hands on 1. Choosing `tv_select4` first hands on 4.
        val dialog = SelectFreeDialog(0).setListener(object : com.sw.chatgpt.interface_.OppositeParameterListener<Int> {
            override fun onConfirm(t: Int) { picked += t }
            override fun onCancel() {}
        })
        dialog.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("邀请新用户次数奖励", dialog.tvTitle.text.toString())
        dialog.tap(R.id.tv_login)
        assertEquals(listOf(1), picked)
        val second = SelectFreeDialog(1).setListener(object : com.sw.chatgpt.interface_.OppositeParameterListener<Int> {
            override fun onConfirm(t: Int) { picked += t }
            override fun onCancel() {}
        })
        second.show(activity.supportFragmentManager, "")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("看广告次数奖励", second.tvTitle.text.toString())
        second.tap(R.id.tv_select4)
        second.tap(R.id.tv_login)
        assertEquals(listOf(1, 4), picked)
    }

    @Test
    fun invitesGiveOneRewardEachUpToTheInvitedUsers() {
        val inviter = login("inviter")
        for (i in 1..2) {
            val friend = server.store.login("friend$i" + System.nanoTime(), "f$i", "", 3)
            // Each friend binds the inviter's user id as invite code. The inviter then has two
            // invited users, and is offered one reward per user.
            post("chat/bindInvitedCode", friend.token, "{\"invitedCode\":${inviter.userId}}")
        }
        SpUser.setToken(inviter.token)
        val activity = open().get()
        until("invite reward offer") { activity.dialog<SelectFreeDialog>() != null }
        // The first offer is confirmed with its default choice, which the later limit checks show
        // went to chat.
        activity.dialog<SelectFreeDialog>()!!.tap(R.id.tv_login)
        until("first reward") { SpGetFree.getInviteFreeNum() == 1 }
        // The second invited user is offered again; the first choice went to chat (type 1).
        until("second offer") { activity.dialog<SelectFreeDialog>() != null }
        activity.dialog<SelectFreeDialog>()!!.apply { tap(R.id.tv_select3); tap(R.id.tv_login) }
        // Each invite reward here adds 3 tries. Chat got the first reward and `tv_select3` sent
        // the second to tools, so both limits end at `GIFT_TRIES` + 3.
        until("second reward") { SpGetFree.getInviteFreeNum() == 2 && SpUser.getToolLimit() == Store.GIFT_TRIES + 3 }
        assertEquals(Store.GIFT_TRIES + 3, SpUser.getCountLimit())
        shadowOf(Looper.getMainLooper()).idle()
        // No third offer shows, since only two users were invited.
        assertNull(activity.dialog<SelectFreeDialog>())
        // A third reward is refused by the backend: the limits stay.
        activity.viewModel.getAddTryCountInvite(1)
        until("refusal") { activity.viewModel.addTryCountInvite.value == false }
        assertEquals(Store.GIFT_TRIES + 3, inviter.countLimit)
    }

    @Test
    fun praiseAfterStayingInTheStoreAddsTriesOnce() {
        val user = login("praise")
        installStore()
        val controller = open()
        val activity = controller.get()
        // The praise entry shows only after the store check answers, which happens asynchronously.
        until("store check") { activity.binding.clGoodComment.visibility == View.VISIBLE }
        // Coming back before five seconds earns nothing.
        activity.binding.clGoodComment.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.dialog<ReceptionContentDialog>()!!.tap(R.id.tv_confirm)
        // Confirming the dialog starts the store intent. Then pause/stop and restart/resume act as
        // leaving for the store and coming back.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        controller.pause().stop()
        // Two seconds away on the looper clock is too short, so no reward type choice shows on
        // return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.dialog<SelectFreeTypeDialog>())
        // Staying away five seconds earns the praise reward, of the chosen kind.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        activity.binding.clGoodComment.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.dialog<ReceptionContentDialog>()!!.tap(R.id.tv_confirm)
        controller.pause().stop()
        // Six seconds away passes five, so the return offers the type choice. `tv_type1` puts 3
        // tries on the count limit, locally and on the backend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        controller.restart().resume()
        shadowOf(Looper.getMainLooper()).idle()
        activity.dialog<SelectFreeTypeDialog>()!!.tap(R.id.tv_type1)
        until("praise tries") { SpUser.getCountLimit() == Store.GIFT_TRIES + 3 }
        assertEquals(Store.GIFT_TRIES + 3, user.countLimit)
        // Once praised, the entry is hidden and a second praise is refused.
        val again = open().get()
        // A new screen asks whether a praise record exists. Once it answers, the entry is hidden.
        until("record check") { again.viewModel.hasChatPraiseRecordResult.value != null }
        assertEquals(View.GONE, again.binding.clGoodComment.visibility)
        // A direct second praise request is refused, and the backend count limit stays at
        // `GIFT_TRIES` + 3.
        again.viewModel.addTryCountByPraise(1)
        until("refusal") { again.viewModel.addTryCountByPraiseResult.value == false }
        assertEquals(Store.GIFT_TRIES + 3, user.countLimit)
    }

    @Test
    fun storeCheckHidesThePraiseForMembersAndWithoutTheStore() {
        login("nostore")
        val withoutStore = open().get()
        shadowOf(Looper.getMainLooper()).idle()
        // With no resolver for the market intent, the entry stays hidden without any backend call
        // being awaited.
        assertEquals(View.GONE, withoutStore.binding.clGoodComment.visibility)
        installStore()
        // Status 2 is set on the backend user, so the store check answers false. The entry stays
        // hidden even with the store installed.
        login("member").status = 2
        val member = open().get()
        until("store check") { member.viewModel.chatCheckStoreResult.value != null }
        assertEquals(false, member.viewModel.chatCheckStoreResult.value)
        assertEquals(View.GONE, member.binding.clGoodComment.visibility)
    }

    @Test
    fun refusedAdRewardLeavesLimitsAndCountUnchanged() {
        val user = login("adlimit")
        // Five ads already rewarded today (on another device): the backend refuses the sixth.
        repeat(5) { post("chat/addTryCountByAD", user.token, "{\"type\":1}") }
        // -1 is a local value no reward path would produce, so any local change would show.
        SpUser.setCountLimit(-1)
        val activity = open().get()
        activity.binding.clDailyOne.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.dialog<SelectFreeDialog>()!!.tap(R.id.tv_login)
        until("refusal") { activity.viewModel.addTryCount.value == false }
        // The refused reward leaves the local ad counter at 0 and the local count limit at -1.
        assertEquals(0, SpGetFree.getAdFreeNum())
        assertEquals(-1, SpUser.getCountLimit())
        assertEquals(Store.GIFT_TRIES + 5, user.countLimit)
    }

    private fun post(path: String, token: String, json: String): String {
        // The base URL comes from the `chatgpt.server` system property, and `path` is appended as
        // given.
        val url = java.net.URL(System.getProperty("chatgpt.server") + path)
        val c = url.openConnection() as java.net.HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("token", token)
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        // Returns the response body. `HttpURLConnection` throws here on an error status, which
        // fails the test.
        return c.inputStream.bufferedReader().readText()
    }
}
