/*
 * Robolectric tests of TextVideoResultActivity, opened with the URL of a video file on the
 * backend. For a member the URL names a video started with zero-length steps, so it is done at
 * once; a non-member gets id 0 and no video. The tests check playback, saving into the public
 * Movies folder, and the membership offer shown in place of the download.
 */
package com.sw.chatgpt.textvideo

import android.Manifest
import android.content.Intent
import android.os.Environment
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.text_video.TextVideoResultActivity
import com.sw.chatgpt.textvideo.VideoTestSupport.login
import com.sw.chatgpt.textvideo.VideoTestSupport.startVideo
import com.sw.chatgpt.textvideo.VideoTestSupport.stepMs
import com.sw.chatgpt.textvideo.VideoTestSupport.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class TextVideoResultTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun open(member: Boolean): TextVideoResultActivity {
        login("result-$member", member)
        stepMs(0)
        val url = System.getProperty("chatgpt.server") + "chat/video/file?id=" + (if (member) startVideo() else 0)
        val intent = Intent(app, TextVideoResultActivity::class.java).putExtra("TEXT_VIDEO_CREATING_URL", url)
        return Robolectric.buildActivity(TextVideoResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun memberSavesTheBackendsVideo() {
        val activity = open(true)
        // Playing is reached because login made every MediaPlayer source a prepared 10-second clip
        // through ShadowMediaPlayer.
        assertEquals(VideoView.STATE_PLAYING, activity.binding.vvResult.currentPlayState)
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.binding.tvVideoResultSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val saved = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles()!!
        // The write permission is granted before the tap, and one saved file must be exactly 16
        // bytes long.
        assertTrue(saved.any { it.length() == 16L })
    }

    @Test
    fun nonMemberIsOfferedMembershipInsteadOfTheDownload() {
        val activity = open(false)
        activity.binding.tvVideoResultSave.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is OpenLongVipDialog } }
        // listFiles gives null when Movies does not exist, and that counts as no file saved.
        assertEquals(0, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES).listFiles()?.size ?: 0)
    }
}
