/*
 * Robolectric tests of TextVideoContentActivity, where a story is typed and size, style, voice and
 * music are picked. open() logs a member in and idles until the style list holds the backend's
 * items. tapItem, choose and confirm then act as the user does. The tests check the character
 * counter, the toasts for empty and short text, the extras handed to TextVideoStoryboardActivity,
 * and that the music dialog's pager builds a new page fragment after dropping one.
 */
package com.sw.chatgpt.textvideo

import android.os.Looper
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.TextVideoContentActivity
import com.sw.chatgpt.core.text_video.TextVideoStoryboardActivity
import com.sw.chatgpt.textvideo.VideoTestSupport.STORY
import com.sw.chatgpt.textvideo.VideoTestSupport.login
import com.sw.chatgpt.textvideo.VideoTestSupport.waitFor
import com.sw.textvideo.core.text_video.dialog.SetMusicDialog
import com.sw.textvideo.core.text_video.dialog.SetVoiceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextVideoContentTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): TextVideoContentActivity {
        login("content")
        val activity = Robolectric.buildActivity(TextVideoContentActivity::class.java).setup().get()
        // The style list fills only after the backend replies, and waitFor lets that reply through
        // by idling the looper. Without this wait, choose finds no view holder at style position 2
        // and fails on !!.
        waitFor { activity.binding.rvTextVideoStyle.adapter!!.itemCount > 0 }
        return activity
    }

    private fun tapItem(rv: RecyclerView, position: Int) {
        // A RecyclerView that was never laid out has no view holders, so the lookup would give
        // null. layout gives it a 1080 by 400 box, and only rows that fit inside that box can be
        // tapped.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 400)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** Picks size, style and the first voice of the backend, as the user does. */
    private fun choose(activity: TextVideoContentActivity) {
        tapItem(activity.binding.rvTextVideoSize, 1)
        tapItem(activity.binding.rvTextVideoStyle, 2)
        activity.binding.clVideoVoice.performClick()
        // The voice dialog fills rg_voice after it opens, so the wait holds until the group has
        // children; the button checked below is child index 1.
        waitFor {
            val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SetVoiceDialog>().firstOrNull()
            (dialog?.view?.findViewById<RadioGroup>(R.id.rg_voice)?.childCount ?: 0) > 0
        }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<SetVoiceDialog>().first().requireView()
        (dialog.findViewById<RadioGroup>(R.id.rg_voice).getChildAt(1) as RadioButton).isChecked = true
        dialog.findViewById<android.view.View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun storyAndChoicesGoToTheStoryboard() {
        val activity = open()
        activity.binding.etTextContent.setText(STORY)
        // STORY has 63 characters, its newline included, and the counter shows that count over the
        // fixed 1000.
        assertEquals("${STORY.length}/1000字", activity.binding.tvContentCount.text.toString())
        choose(activity)
        assertEquals("磁性男声", activity.binding.tvVideoCharacterVoice.text.toString())
        activity.binding.tvVideoContentConfirm.performClick()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TextVideoStoryboardActivity::class.java.name, next.component!!.className)
        assertEquals(STORY, next.getStringExtra("TEXT_VIDEO_STORYBOARD_CONTENT"))
        assertEquals(3, next.getIntExtra("TEXT_VIDEO_STORYBOARD_STYLE", 0))
        assertEquals("磁性男声", next.getStringExtra("TEXT_VIDEO_STORYBOARD_VOICE_NAME"))
        assertEquals("864*1536", next.getStringExtra("TEXT_VIDEO_STORYBOARD_SIZE"))
    }

    /** Taps confirm, past the fast-click guard of the tap before. */
    private fun confirm(activity: TextVideoContentActivity) {
        // idleFor moves the paused looper's clock on two seconds and runs every task due by then,
        // so the earlier tap counts as long past.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        activity.binding.tvVideoContentConfirm.performClick()
    }

    @Test
    fun emptyShortAndOverLongText() {
        val activity = open()
        confirm(activity)
        assertEquals("请先填写文章内容", ShadowToast.getTextOfLatestToast())
        activity.binding.etTextContent.setText(STORY.substring(0, 29))
        confirm(activity)
        assertEquals("为防止生成视频质量不佳\n当前内容字数较少，请返回继续补充文字内容", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        // Longer than the counter's 1000: the count shows it, and the text still goes on whole.
        val long = STORY.repeat(20)
        // 20 copies of 63 characters make 1260, so the counter reads 1260/1000字 and the field
        // keeps all of them.
        activity.binding.etTextContent.setText(long)
        assertEquals("${long.length}/1000字", activity.binding.tvContentCount.text.toString())
        choose(activity)
        confirm(activity)
        assertEquals(long, shadowOf(app).nextStartedActivity.getStringExtra("TEXT_VIDEO_STORYBOARD_CONTENT"))
    }

    @Test
    fun musicPageShownAgainIsANewFragment() {
        val activity = open()
        activity.binding.clVideoMusic.performClick()
        // FragmentStateAdapter tags a page fragment "f" plus its item id, which by default is the
        // position, so "f0" is the first page of music; the wait lasts until that fragment is
        // added.
        waitFor { activity.supportFragmentManager.findFragmentByTag("f0")?.isAdded == true }
        val first = activity.supportFragmentManager.findFragmentByTag("f0")!!
        val pager = activity.supportFragmentManager.fragments.filterIsInstance<SetMusicDialog>().first()
            .requireView().findViewById<ViewPager2>(R.id.view_pager)
        // As with more kinds of music than the pager keeps: a page out of sight is dropped.
        (pager.getChildAt(0) as RecyclerView).setItemViewCacheSize(0)
        pager.setCurrentItem(2, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        pager.setCurrentItem(0, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val again = activity.supportFragmentManager.findFragmentByTag("f0")!!
        assertNotSame(first, again)
        // The rebuilt page must load its list again, reaching 3 rows in rv_music.
        waitFor { again.requireView().findViewById<RecyclerView>(R.id.rv_music).adapter!!.itemCount == 3 }
    }
}
