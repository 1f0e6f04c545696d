/*
 * Exercises the word-to-painting page for users of different standing set up on the backend. It
 * covers a plain painting, the checks made on a prompt before anything is sent, and each way the
 * backend's counts, points or bans turn a request into a dialog instead of a result screen. Each
 * test starts with open(), which logs in, opens the paint screen on its first tab and waits for
 * the styles and the limit counts. Most then call choose(), which picks the first style and the
 * second size, types the prompt and confirms with a spaced-out tap.
 */
package com.sw.chatgpt.paint

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.paint.dialog.PaintNumFinishDialog
import com.sw.chatgpt.core.paint.draw.PaintNewActivity
import com.sw.chatgpt.core.paint.draw.WordPaintFragment
import com.sw.chatgpt.core.paint.paint.PaintResultActivity
import com.sw.chatgpt.core.subscription.dialog.SeeTomorrowDialog
import com.sw.chatgpt.paint.PaintTestSupport.click
import com.sw.chatgpt.paint.PaintTestSupport.login
import com.sw.chatgpt.paint.PaintTestSupport.openPaint
import com.sw.chatgpt.paint.PaintTestSupport.page
import com.sw.chatgpt.paint.PaintTestSupport.waitFor
import com.sw.stubserver.Store
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WordPaintTest {
    /**
     * Both fields are set by open(), and choose() and dialogShown() read them, so open() must run
     * first in every test.
     */
    private lateinit var activity: PaintNewActivity
    private lateinit var page: WordPaintFragment

    private fun open(account: String, status: Int = 1, points: Int = 20, drawLimit: Int = 3): Store.User {
        val user = login(account, status, points, drawLimit)
        activity = openPaint()
        page = activity.page()
        // A test may act only after both the styles, which choose() taps, and the limit counts
        // have arrived.
        waitFor { page.adapterStyle.itemCount > 0 && page.viewModel.getLimitCountResult.value != null }
        return user
    }

    private fun tap(rv: RecyclerView, position: Int) {
        // Lays out the list at 1080×800 so view holders exist for the tap; a list that was never
        // laid out has none.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 800)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun choose(prompt: String) {
        tap(page.binding.rvPaintStyle, 0)
        tap(page.binding.rvPaintSize, 1)
        page.binding.etCharacterToPaintDesc.setText(prompt)
        // click() moves the clock past the app's quick-tap guard, so every choose() call in one
        // test counts as a fresh tap.
        click(page.binding.tvPaintConfirm)
    }

    /**
     * Waits until a fragment of the given class is attached to the activity, and fails with a
     * timeout otherwise.
     */
    private fun dialogShown(type: Class<*>) = waitFor { activity.supportFragmentManager.fragments.any { type.isInstance(it) } }

    @Test
    fun aPromptWithAStylePaintsAndOpensTheResult() {
        val user = open("word")
        choose("一只在月光下奔跑的白色小猫")
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(PaintResultActivity::class.java.name, next.component!!.className)
        // The painting used one of the 3 free draws.
        assertEquals(2, user.drawLimit)
        // Choosing size position 1 sets the resolution to 768:1024.
        assertEquals("768:1024", page.resolution)
    }

    @Test
    fun promptsAreCheckedBeforeSending() {
        open("word-prompt")
        // Confirming with no style chosen is refused before anything else is checked.
        click(page.binding.tvPaintConfirm)
        assertEquals("请选择风格类型", ShadowToast.getTextOfLatestToast())
        choose("")
        assertEquals("请输入图片的描述", ShadowToast.getTextOfLatestToast())
        SpSensitiveWord.addWords("1", listOf("杀人"))
        // The word is added in simplified form, but the prompt writes its first character in the
        // traditional form, and the prompt is still rejected.
        choose("一个殺人的场面")
        assertEquals("图片描述可能包含敏感词汇\n请修改后重试", ShadowToast.getTextOfLatestToast())
        page.binding.etCharacterToPaintDesc.setText("字".repeat(100))
        val et = page.binding.etCharacterToPaintDesc
        // With the cursor at the end of 100 characters, a 101st character typed there is undone,
        // leaving 100 characters and a toast about the 100-character limit.
        et.setSelection(et.length())
        et.text.insert(et.selectionStart, "多")
        assertEquals(100, page.binding.etCharacterToPaintDesc.text.length)
        assertEquals("最多输入100个字", ShadowToast.getTextOfLatestToast())
        // A text set whole, with the cursor at its start, is cut at the limit.
        et.setText("字".repeat(101))
        assertEquals("字".repeat(100), et.text.toString())
        // None of the refused attempts started the result screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity())
    }

    @Test
    fun aNonMemberWithoutFreeCountsIsOfferedMembership() {
        // A non-member (status 1) with a draw limit of 0 gets the membership offer instead of a
        // painting.
        open("word-free-out", status = 1, drawLimit = 0)
        choose("春天的花园")
        dialogShown(OpenLongVipDialog::class.java)
    }

    @Test
    fun aMemberWhoseMembershipEndedPaintsForFreeOnReturning() {
        val user = open("word-lapsed", status = 2, points = 100)
        user.status = 1
        SpUser.setStatus(1)
        val fragments = activity.supportFragmentManager
        // The status has just been changed to non-member on both the backend and the app's cache.
        // Stepping the page down to STARTED and back up to RESUMED runs its resume again, as
        // returning to the screen would.
        fragments.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        fragments.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        choose("春天的花园")
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        assertEquals(PaintResultActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        // The painting was made as a non-member, using one free draw, so 3 becomes 2.
        assertEquals(2, user.drawLimit)
    }

    @Test
    fun aMemberWithoutPointsIsRefusedByTheBackend() {
        val user = open("word-poor", status = 2, points = 5)
        choose("春天的花园")
        dialogShown(PaintNumFinishDialog::class.java)
        // With 5 points against a cost of 10, the backend refuses, and neither the points nor the
        // draw limit change.
        assertEquals(5, user.userPoint)
        assertEquals(3, user.drawLimit)
    }

    @Test
    fun aMemberWithoutCountsLeftIsToldToComeTomorrow() {
        // With the pay-and-ad switch off, the offer gives way to the see-tomorrow dialog.
        AdConfig.OPEN_WECHAT_AND_AD = false
        try {
            open("word-member-out", status = 2, points = 100, drawLimit = 0)
            choose("春天的花园")
            dialogShown(SeeTomorrowDialog::class.java)
        } finally {
            // The switch is shared state, so it is set back on for the tests that follow.
            AdConfig.OPEN_WECHAT_AND_AD = true
        }
    }

    @Test
    fun aMemberPaysThePointsOfAWordPainting() {
        val user = open("word-member", status = 2, points = 100)
        // Before anything is chosen, the confirm button already shows a member the 10-point cost.
        assertEquals("生成(消耗10积分)", page.binding.tvPaintConfirm.text.toString())
        choose("春天的花园")
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null }
        // 100 points less the cost of 10 leaves 90 on the backend, and the app's cached points
        // catch up afterwards.
        assertEquals(90, user.userPoint)
        waitFor { SpUser.getUserPoint() == 90 }
    }

    @Test
    fun aBannedAccountIsShownItsBanInsteadOfPainting() {
        val user = open("word-banned")
        // The ban is set on the backend after the screen opened, so only the painting request can
        // learn of it.
        user.silence = true
        user.violationCount = 3
        user.violationEndTime = "2030-01-01"
        SpUser.setAlertStatus(true)
        choose("春天的花园")
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        // The backend's violation count of 3 is stored by the app, and the blocked request uses no
        // draw.
        assertEquals(3, SpUser.getAlertCount())
        assertEquals(3, user.drawLimit)
    }
}
