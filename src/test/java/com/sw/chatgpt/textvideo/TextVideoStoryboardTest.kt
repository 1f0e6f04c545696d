/*
 * Robolectric tests of TextVideoStoryboardActivity, where the story is cut into sections that are
 * edited and then sent to be made into a video. open passes the story, style 1, a voice, an empty
 * music URL, size 720*1280 and a draft id. For a new storyboard (id 0), it waits until the
 * activity has saved its draft, and create taps confirm and runs what the tap posts. The tests
 * check the sections in adapter.data, word replacing, saving a draft on back, sensitive words
 * found by the app and by the backend, the checks before making, and the points spent.
 */
package com.sw.chatgpt.textvideo

import android.content.Intent
import android.widget.EditText
import com.google.gson.Gson
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.R
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.paint.draw.bean.PaintConfigBean
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.text_video.TextVideoCreatingActivity
import com.sw.chatgpt.core.text_video.TextVideoStoryboardActivity
import com.sw.chatgpt.dialog.NoMemberDialog
import com.sw.chatgpt.dialog.PointsExplainDialog
import com.sw.chatgpt.dialog.SaveDialog
import com.sw.chatgpt.textvideo.VideoTestSupport.STORY
import com.sw.chatgpt.textvideo.VideoTestSupport.login
import com.sw.chatgpt.textvideo.VideoTestSupport.waitFor
import com.sw.stubserver.Store
import com.sw.stubserver.VideoApi
import com.sw.textvideo.core.text_video.dialog.TextReplaceDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.MemberScoreNoEnoughDialog

@RunWith(RobolectricTestRunner::class)
class TextVideoStoryboardTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** A new storyboard, or with a draft id the storyboard of that draft. */
    private fun open(content: String = STORY, id: Int = 0): TextVideoStoryboardActivity {
        val intent = Intent(app, TextVideoStoryboardActivity::class.java)
            .putExtra("TEXT_VIDEO_STORYBOARD_ID", id)
            .putExtra("TEXT_VIDEO_STORYBOARD_CONTENT", content)
            .putExtra("TEXT_VIDEO_STORYBOARD_STYLE", 1)
            .putExtra("TEXT_VIDEO_STORYBOARD_VOICE_NAME", "温柔女声")
            .putExtra("TEXT_VIDEO_STORYBOARD_MUSIC_URL", "")
            .putExtra("TEXT_VIDEO_STORYBOARD_SIZE", "720*1280")
        val activity = Robolectric.buildActivity(TextVideoStoryboardActivity::class.java, intent).setup().get()
        // Only id 0 saves a new draft on opening; with a draft id nothing is awaited here, and the
        // draft test waits on the same result after its own save.
        if (id == 0) waitFor { activity.viewModel.saveVideoInfoResult.value != null }
        return activity
    }

    private fun create(activity: TextVideoStoryboardActivity) {
        activity.binding.tvVideoContentConfirm.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun memberWithPointsStartsMakingTheSections() {
        val user = login("board-make")
        val activity = open()
        // STORY's two lines, 31 characters each, become two sections, and the newline between them
        // is dropped.
        assertEquals(listOf(
            "从前有一座山，山里有一座庙，庙里有一个老和尚在给小和尚讲故事。",
            "讲的是什么故事呢？从前有一座山，山里有一座庙，庙里有个老和尚。"
        ), activity.adapter.data)
        create(activity)
        waitFor { activity.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TextVideoCreatingActivity::class.java.name, next.component!!.className)
        assertTrue(next.getIntExtra("TEXT_VIDEO_CREATING_ID", 0) > 0)
        // user is the backend's own record, so this sees the cost taken on the backend:
        // GIFT_POINTS less VIDEO_COST.
        assertEquals(Store.GIFT_POINTS - VideoApi.VIDEO_COST, user.userPoint)
    }

    @Test
    fun longParagraphsAreCutIntoSections() {
        login("board-split")
        val sentence = "这是一个用来测试分镜切分规则的比较长的句子，它会被重复很多次"
        val activity = open((sentence + "。").repeat(20))
        assertTrue(activity.adapter.data.size > 1)
        // Each copy is 31 characters, so the text is 620 characters with no newline. Because the
        // sections join back to the whole text, each one but the last ends at a 。 and holds whole
        // sentences. With at least 200 characters that means seven or more sentences, as 6 × 31 is
        // 186 and 7 × 31 is 217.
        assertTrue(activity.adapter.data.dropLast(1).all { it.length >= 200 && it.endsWith("。") })
        assertEquals((sentence + "。").repeat(20), activity.adapter.data.joinToString(""))
    }

    @Test
    fun shortLinesAreCutAtTheirMarksWithNoSectionTwice() {
        login("board-marks")
        val activity = open("春天来了\n花都开了\n鸟在唱歌。好。\n我们一起\n去郊外游玩吧！")
        // The split falls after 好。 and not after 唱歌。, and joining the two sections gives back the
        // text without its newlines.
        assertEquals(listOf("春天来了花都开了鸟在唱歌。好。", "我们一起去郊外游玩吧！"), activity.adapter.data)
    }

    @Test
    fun aShortFirstSentenceJoinsTheNextOnce() {
        login("board-first")
        val activity = open("好的。\n春天来了\n花都开了\n鸟在唱歌了\n我们一起去郊游")
        // 好的。 is only 3 characters. It takes in the lines after it, and with no end mark after
        // them the whole text becomes one section.
        assertEquals(listOf("好的。春天来了花都开了鸟在唱歌了我们一起去郊游"), activity.adapter.data)
    }

    @Test
    fun replacedWordsAndEditsAreWhatIsSaved() {
        login("board-edit")
        val activity = open()
        activity.binding.tvWordReplace.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<TextReplaceDialog>().first().requireView()
        dialog.findViewById<EditText>(R.id.et_old_word).setText("和尚")
        dialog.findViewById<EditText>(R.id.et_new_word).setText("道士")
        dialog.findViewById<android.view.View>(R.id.tv_confirm).performClick()
        // Both sections of STORY contain 和尚, so every section must have been changed.
        assertTrue(activity.adapter.data.all { !it.contains("和尚") && it.contains("道士") })
        assertEquals("替换成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aDraftLeftWithSavingKeepsItsEditedRowsAsTyped() {
        login("board-draft")
        val activity = open(id = 9999)
        val rv = activity.binding.rvStoryboard
        rv.measure(0, 0); rv.layout(0, 0, 1080, 1600)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<EditText>(R.id.et_storyboard_content).setText("春天,夏天[雨]")
        activity.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        activity.supportFragmentManager.fragments.filterIsInstance<SaveDialog>().first().requireView()
            .findViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitFor { activity.viewModel.saveVideoInfoResult.value != null }
        // The saved content is the sections joined by newlines: the edited first row exactly as
        // typed, comma and brackets included, then STORY's second line unchanged.
        assertEquals("春天,夏天[雨]\n" + STORY.substringAfter("\n"), activity.viewModel.saveVideoInfoResult.value!!.content)
    }

    @Test
    fun theWordCheckReportsASensitiveWordOfAnEarlierRow() {
        login("board-check")
        val activity = open("从前有一个傻瓜，他每天都在山里的庙门口给过路的人讲同一个故事。\n" + STORY.substringAfter("\n"))
        // The check needs both word lists loaded; the word 傻瓜 sits in the first of two rows, and
        // the toast must still report it.
        waitFor { SpSensitiveWord.getWordsInit() && SpSensitiveWord.getWordsType2Init() }
        activity.binding.tvSensitiveWordTest.performClick()
        assertEquals("存在敏感词", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sensitiveWordsAreRefusedByTheBackend() {
        val user = login("board-words")
        val activity = open("从前有一个傻瓜，他每天都在山里的庙门口给过路的人讲同一个故事。")
        create(activity)
        // The backend refuses the sections and names the word. The save result stays null, nothing
        // is started, and the points stay untouched.
        waitFor { activity.viewModel.saveVideoContentSectionsResult.value == null && ShadowToast.getTextOfLatestToast() == "内容包含敏感词：傻瓜" }
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals(Store.GIFT_POINTS, user.userPoint)
    }

    @Test
    fun guestNonMemberAndShortPointsAreStoppedBeforeCreating() {
        // A guest must log in first.
        login("board-guest")
        // A stored user type of 3 is what sends this tap to LoginActivity.
        SpUser.saveUserInfo(SpUser.getUserInfo().apply { type = 3 })
        create(open())
        assertEquals(LoginActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)

        // Not a member: the membership dialog.
        login("board-free", member = false)
        val free = open()
        create(free)
        assertTrue(free.supportFragmentManager.fragments.any { it is NoMemberDialog })

        // A member without the points (a video costs 20 in the price list): the points dialog.
        SpPaintConfig.savePaintConfig(Gson().fromJson("{\"list\":[{\"type\":8,\"score\":20}]}", PaintConfigBean::class.java))
        // login has already cached the member's points in the app, and setting 0 changes only the
        // backend record. The test therefore waits for the activity to fetch its points before
        // tapping, so the check compares 0 with the cost of 20.
        login("board-poor").userPoint = 0
        val activity = open()
        waitFor { activity.viewModel.getUserPointResult.value != null }
        create(activity)
        assertTrue(activity.supportFragmentManager.fragments.any { it is MemberScoreNoEnoughDialog })
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun leavingANewStoryboardExplainsPoints() {
        login("board-back")
        val activity = open()
        activity.onBackPressed()
        // On back, a new storyboard shows PointsExplainDialog, whereas the draft opened with id
        // 9999 shows SaveDialog.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PointsExplainDialog>().first()
        assertTrue(dialog.isAdded)
    }
}
