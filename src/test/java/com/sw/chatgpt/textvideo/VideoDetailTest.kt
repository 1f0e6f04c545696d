/*
 * Robolectric tests of VideoDetailActivity showing a sample video, case 1 of the backend's file
 * address. The toolbar's report button opens FeedbackActivity. The confirm button makes the same
 * video for the logged-in user, costing VIDEO_COST points and leading to MyVideoRecordActivity;
 * without points a failure toast shows and the screen stays.
 */
package com.sw.chatgpt.textvideo

import android.content.Intent
import com.sw.chatgpt.core.text_video.MyVideoRecordActivity
import com.sw.chatgpt.textvideo.VideoTestSupport.login
import com.sw.chatgpt.textvideo.VideoTestSupport.waitFor
import com.sw.chatgpt.core.feedback.FeedbackActivity
import com.sw.stubserver.Store
import com.sw.stubserver.VideoApi
import com.sw.textvideo.core.video.VideoDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VideoDetailTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(): VideoDetailActivity {
        val url = System.getProperty("chatgpt.server") + "chat/video/file?case=1"
        val intent = Intent(app, VideoDetailActivity::class.java).putExtra("VIDEO_DETAIL_URL", url)
        return Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
    }

    @Test
    fun playsTheCaseAndMakesTheSameForTheUser() {
        val user = login("detail-same")
        val activity = open()
        assertEquals("举报", activity.binding.toolbar.tvToolbarRecord.text.toString())
        activity.binding.toolbar.tvToolbarRecord.performClick()
        // Taking this Intent off Robolectric's list lets the later check see the one started by
        // confirm.
        assertEquals(FeedbackActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        activity.binding.tvVideoConfirm.performClick()
        waitFor { activity.isFinishing }
        assertEquals(MyVideoRecordActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(Store.GIFT_POINTS - VideoApi.VIDEO_COST, user.userPoint)
    }

    @Test
    fun withoutThePointsItStays() {
        // login has already cached the gift points in the app; setting 0 changes only the
        // backend's record, so the refusal and its toast come from the backend.
        login("detail-poor").userPoint = 0
        val activity = open()
        activity.binding.tvVideoConfirm.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "生成失败，请稍后重试" }
        assertFalse(activity.isFinishing)
    }
}
