/*
 * Checks the paint screen's toolbar and opening tab for a user logged in on the backend. A member
 * sees their points, can open the records screen and the points explanation, and lands on the tab
 * the intent asked for. A non-member sees no points and lands on the first tab.
 */
package com.sw.chatgpt.paint

import com.sw.chatgpt.core.paint.draw.PicturePaintFragment
import com.sw.chatgpt.core.paint.paint.PaintRecordActivity
import com.sw.chatgpt.core.subscription.dialog.ScoreExplainDialog
import com.sw.chatgpt.paint.PaintTestSupport.login
import com.sw.chatgpt.paint.PaintTestSupport.openPaint
import com.sw.chatgpt.paint.PaintTestSupport.page
import com.sw.chatgpt.paint.PaintTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PaintScreenTest {

    @Test
    fun opensOnTheTabAskedForWithThePointsRecordsAndExplanation() {
        login("screen", status = 2, points = 50)
        // Position 1 goes in as the PAINT_POSITION extra, and both the tab strip and the pager
        // must follow it.
        val activity = openPaint(position = 1)
        // The points label fills in only after the backend answers, so the test idles until it
        // reads the 50 points given at login.
        waitFor { activity.binding.toolbar.tvPaintScore.text == "50积分" }
        assertEquals(1, activity.binding.tabLayout.selectedTabPosition)
        assertEquals(1, activity.binding.viewPager.currentItem)
        // Waits until the picture page has a view, which shows that tab 1 holds it.
        activity.page<PicturePaintFragment>()

        activity.binding.toolbar.tvRight.performClick()
        assertEquals(PaintRecordActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        activity.binding.toolbar.tvPaintScore.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is ScoreExplainDialog } }
    }

    @Test
    fun aNonMemberIsShownNoPoints() {
        login("screen-free", status = 1, points = 50)
        val activity = openPaint()
        // Waits for the limit-count answer so the toolbar checks run after the screen has heard
        // back from the backend.
        waitFor { activity.viewModel.getLimitCountResult.value != null }
        assertEquals(android.view.View.GONE, activity.binding.toolbar.tvPaintScore.visibility)
        assertEquals(0, activity.binding.viewPager.currentItem)
        assertTrue(activity.binding.toolbar.tvRight.isShown)
    }
}
