/*
 * Tests the text video entry screen. It covers which tab `PAINT_POSITION` opens, the toolbar links
 * to drafts and records, and the hot works tab that lists the backend's cases. `hotWorks` waits
 * until `HotSellWorkFragment` has a view, because its binding and list are usable only then. A
 * token the backend refuses leaves the case list empty and the result value null.
 */
package com.sw.chatgpt.textvideo

import android.content.Intent
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.text_video.MyVideoRecordActivity
import com.sw.chatgpt.core.text_video.TextLiveVideoActivity
import com.sw.chatgpt.core.text_video.tab_fragment.HotSellWorkFragment
import com.sw.chatgpt.core.text_video.text_fragment.TextVideoContentFragment
import com.sw.chatgpt.textvideo.VideoTestSupport.login
import com.sw.chatgpt.textvideo.VideoTestSupport.waitFor
import com.sw.textvideo.core.draft.DraftListActivity
import com.sw.textvideo.core.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TextLiveVideoTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(position: Int): TextLiveVideoActivity {
        // `PAINT_POSITION` picks the starting page. For example, 1 selects page and tab 1 and sets
        // the toolbar title checked below.
        val intent = Intent(app, TextLiveVideoActivity::class.java).putExtra("PAINT_POSITION", position)
        return Robolectric.buildActivity(TextLiveVideoActivity::class.java, intent).setup().get()
    }

    private fun hotWorks(activity: TextLiveVideoActivity): HotSellWorkFragment {
        // The fragment is created by the pager after setup, so its presence with a view is polled
        // rather than assumed.
        waitFor { activity.supportFragmentManager.fragments.any { it is HotSellWorkFragment && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<HotSellWorkFragment>().first()
    }

    @Test
    fun hotWorksTabListsTheBackendsCasesAndOpensOne() {
        login("live-cases")
        val activity = open(0)
        assertEquals(2, activity.binding.tabLayout.tabCount)
        val fragment = hotWorks(activity)
        val rv = fragment.binding.rvIndexCase
        // The backend returns four cases. The list is then laid out so view holders exist for the
        // click.
        waitFor { rv.adapter!!.itemCount == 4 }
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1920)
        rv.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(VideoDetailActivity::class.java.name, next.component!!.className)
        // The URL is the server base plus the file path. Clicking position 2 opens case=3, so the
        // case number is one more than the position.
        assertEquals(System.getProperty("chatgpt.server") + "chat/video/file?case=3", next.getStringExtra("VIDEO_DETAIL_URL"))
    }

    @Test
    fun refusedEncryptedRepliesLeaveTheListEmpty() {
        login("live-refused")
        // Replacing the token after login makes the backend refuse the examples request.
        SpUser.setToken("expired")
        val fragment = hotWorks(open(0))
        var answered = false
        // `observeForever` fires even when the value set is null. So waiting on `answered` covers
        // the refused reply, which a non-null check would never see.
        fragment.viewModel.getVideoExamplesResult.observeForever { answered = true }
        waitFor { answered }
        assertNull(fragment.viewModel.getVideoExamplesResult.value)
        assertEquals(0, fragment.binding.rvIndexCase.adapter!!.itemCount)
    }

    @Test
    fun startsAtTheGivenTabAndLinksDraftsAndWorks() {
        login("live-links")
        val activity = open(1)
        assertEquals(1, activity.binding.viewPager.currentItem)
        assertEquals(1, activity.binding.tabLayout.selectedTabPosition)
        assertEquals("导入文章", activity.binding.toolbar.tvToolbarTitle.text.toString())
        // The content fragment must be resumed before the toolbar clicks are checked.
        waitFor { activity.supportFragmentManager.fragments.any { it is TextVideoContentFragment && it.isResumed } }
        activity.binding.toolbar.tvToolbarScore.performClick()
        assertEquals(DraftListActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        activity.binding.toolbar.tvToolbarRecord.performClick()
        assertEquals(MyVideoRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Tab 0 is built with a custom view rather than plain text.
        assertTrue(activity.binding.tabLayout.getTabAt(0)!!.customView != null)
    }
}
