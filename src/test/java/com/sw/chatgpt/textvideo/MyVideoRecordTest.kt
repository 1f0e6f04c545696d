/*
 * Checks the video record list: each record's status decides what a tap opens, and deleting a
 * record removes it both here and on the backend. `VideoTestSupport` logs in the user, starts
 * videos and returns their ids. `VideoApi.fail` marks ids as failed on the server. `open` waits
 * until the adapter holds the expected count, then measures and lays out the RecyclerView so view
 * holders exist for taps.
 */
package com.sw.chatgpt.textvideo

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.R
import com.sw.chatgpt.core.photo_album.dialog.ConfirmDeleteDialogs
import com.sw.chatgpt.core.text_video.MyVideoRecordActivity
import com.sw.chatgpt.core.text_video.TextVideoCreatingActivity
import com.sw.chatgpt.core.text_video.TextVideoResultDetailActivity
import com.sw.chatgpt.core.text_video.TextVideoService
import com.sw.chatgpt.core.text_video.dialog.VideoFailDialog
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.textvideo.VideoTestSupport.login
import com.sw.chatgpt.textvideo.VideoTestSupport.server
import com.sw.chatgpt.textvideo.VideoTestSupport.startVideo
import com.sw.chatgpt.textvideo.VideoTestSupport.stepMs
import com.sw.chatgpt.textvideo.VideoTestSupport.waitFor
import com.sw.stubserver.VideoApi
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MyVideoRecordTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(count: Int): MyVideoRecordActivity {
        val activity = Robolectric.buildActivity(MyVideoRecordActivity::class.java).setup().get()
        waitFor { activity.mAdapter.data.size == count }
        // Without measure and layout, the RecyclerView creates no view holders, and
        // `findViewHolderForAdapterPosition` would return null.
        activity.binding.rvList.measure(0, 0); activity.binding.rvList.layout(0, 0, 1080, 4000)
        return activity
    }

    private fun tap(rv: RecyclerView, position: Int, id: Int? = null) {
        // The looper clock moves on two seconds before each click, so consecutive clicks are not
        // too close in time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val item = rv.findViewHolderForAdapterPosition(position)!!.itemView
        (if (id == null) item else item.findViewById(id)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachStateOpensItsOwnWay() {
        login("records").userPoint = 100
        stepMs(600_000)
        runBlocking { RetrofitUtils.getService(TextVideoService::class.java).getAiCreate(SpUser.getToken()) }
        val failed = startVideo()
        val making = startVideo()
        stepMs(0)
        val done = startVideo()
        VideoApi.fail(server, failed)
        // Failing the id just below `failed` gives the fourth record that `open(4)` waits for.
        VideoApi.fail(server, failed - 1)
        val activity = open(4)
        // Newest first: done, making, failed (storyboard), failed ("same" video).
        assertEquals(listOf(done, making, failed), activity.mAdapter.data.take(3).map { it.id })
        // A done record has status 4. Both failed records have status 0, yet they open
        // differently, as the taps below show.
        assertEquals(listOf(4, 0, 0), listOf(activity.mAdapter.data[0].status, activity.mAdapter.data[2].status, activity.mAdapter.data[3].status))
        val rv = activity.binding.rvList
        tap(rv, 0)
        assertEquals(TextVideoResultDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        tap(rv, 1)
        val creating = shadowOf(app).nextStartedActivity
        assertEquals(TextVideoCreatingActivity::class.java.name, creating.component!!.className)
        tap(rv, 2)
        // The failed storyboard record opens `VideoFailDialog`. The other failed record only shows
        // a toast.
        assertTrue(activity.supportFragmentManager.fragments.any { it is VideoFailDialog })
        tap(rv, 3)
        assertEquals("视频生成失败！！", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteRemovesTheVideoHereAndOnTheBackend() {
        login("records-delete").userPoint = 100
        stepMs(0)
        val kept = startVideo()
        startVideo()
        val activity = open(2)
        tap(activity.binding.rvList, 0, R.id.tv_record_delete)
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ConfirmDeleteDialogs>().first()
        // Confirming the delete dialog starts the removal, whose reply is awaited below.
        dialog.requireView().findViewById<android.view.View>(R.id.tv_confirm).performClick()
        waitFor { activity.mAdapter.data.size == 1 }
        assertEquals(kept, activity.mAdapter.data[0].id)
        // A fresh screen reloads from the backend, so a single record there shows the deletion
        // reached the server.
        assertEquals(1, open(1).mAdapter.data.size)
    }
}
