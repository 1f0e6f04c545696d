/*
 * Robolectric tests of TextVideoCreatingActivity, which is opened with a video id and polls the
 * backend on that video's making. VideoTestSupport.stepMs sets how long each backend state lasts
 * in real time. The tests therefore pair Thread.sleep, for the backend's clock, with idleFor, for
 * the app's looper clock. They check that a finished video opens TextVideoResultActivity with its
 * file URL, that the queue notice shows, and that a failed video leaves the screen as it is.
 */
package com.sw.chatgpt.textvideo

import android.content.Intent
import android.os.Looper
import android.view.View
import com.sw.chatgpt.core.text_video.TextVideoCreatingActivity
import com.sw.chatgpt.core.text_video.TextVideoResultActivity
import com.sw.chatgpt.textvideo.VideoTestSupport.draftVideo
import com.sw.chatgpt.textvideo.VideoTestSupport.login
import com.sw.chatgpt.textvideo.VideoTestSupport.server
import com.sw.chatgpt.textvideo.VideoTestSupport.startVideo
import com.sw.chatgpt.textvideo.VideoTestSupport.stepMs
import com.sw.chatgpt.textvideo.VideoTestSupport.waitFor
import com.sw.stubserver.VideoApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class TextVideoCreatingTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(id: Int): TextVideoCreatingActivity {
        val intent = Intent(app, TextVideoCreatingActivity::class.java).putExtra("TEXT_VIDEO_CREATING_ID", id)
        return Robolectric.buildActivity(TextVideoCreatingActivity::class.java, intent).setup().get()
    }

    @Test
    fun pollsUntilTheBackendReportsDoneThenOpensTheResult() {
        login("creating-poll")
        stepMs(2000)
        val id = draftVideo()
        val activity = open(id)
        waitFor { activity.binding.tvConfirm.text.toString() == "分镜绘图中..." }
        assertNull(shadowOf(app).nextStartedActivity)

        // The making starts and the renderer finishes; the next poll comes when the 30 s countdown ends.
        startVideo(id)
        // This is real time, since the backend times its states by the wall clock and not by the
        // looper: 6100 ms covers three 2000 ms steps with 100 ms to spare.
        Thread.sleep(6100)
        // This is one second beyond the 30 s countdown, so its end has surely fallen due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31))
        waitFor { activity.isFinishing }
        val next = shadowOf(app).nextStartedActivity
        assertEquals(TextVideoResultActivity::class.java.name, next.component!!.className)
        // The expected URL is the chatgpt.server property joined directly with chat/video/file?id=
        // and the id, so an id of 7 ends in file?id=7.
        assertEquals(System.getProperty("chatgpt.server") + "chat/video/file?id=$id", next.getStringExtra("TEXT_VIDEO_CREATING_URL"))
    }

    @Test
    fun queueAheadIsShown() {
        // Ten-minute steps keep both videos from moving on during the test, so the video of
        // creating-queue-1, started first, is still ahead of the second.
        stepMs(600_000)
        login("creating-queue-1")
        startVideo()
        login("creating-queue-2")
        val activity = open(startVideo())
        waitFor { activity.binding.tvLineUp.visibility == View.VISIBLE }
        assertTrue(activity.binding.tvLineUp.text.toString().startsWith("排队中，前方还有"))
    }

    @Test
    fun failedVideoStopsPollingAndStays() {
        login("creating-fail")
        stepMs(600_000)
        val id = startVideo()
        VideoApi.fail(server, id)
        val activity = open(id)
        waitFor { activity.binding.tvConfirm.text.toString() == "生成失败，请返回重试" }
        // After more than a minute of looper time, the short real sleep lets any late HTTP reply
        // arrive, and the last idle runs its callbacks. The screen must still show the failure and
        // start nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertNull(shadowOf(app).nextStartedActivity)
        assertEquals("生成失败，请返回重试", activity.binding.tvConfirm.text.toString())
    }
}
