/*
 * Robolectric tests for PaintResultActivity and the complaint screen. Each test logs in, creates a
 * painting through the backend, and opens the result screen with the painting id. It then polls
 * while the painting moves from queued to done or failed. @Before shortens PaintApi's delays so
 * results arrive well within waitFor's ten-second limit. The complaint test checks that the chosen
 * reason and the text are recorded on the backend.
 */
package com.sw.chatgpt.paint

import android.Manifest
import android.content.Intent
import android.os.Environment
import android.view.View
import com.sw.chatgpt.core.complaint.ComplaintActivity
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.paint.dialog.PaintBackTipDialog
import com.sw.chatgpt.core.paint.paint.PaintResultActivity
import com.sw.chatgpt.paint.PaintTestSupport.click
import com.sw.chatgpt.paint.PaintTestSupport.login
import com.sw.chatgpt.paint.PaintTestSupport.paint
import com.sw.chatgpt.paint.PaintTestSupport.waitFor
import com.sw.stubserver.PaintApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PaintResultTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun quickPainter() {
        PaintApi.queuedMs = 300
        PaintApi.doneMs = 1500
    }

    /**
     * The id is passed as a string, and AI_PAINT_DRAWING marks whether the screen opens while a
     * painting is still being drawn.
     */
    private fun open(id: Int, isDraw: Boolean = true): PaintResultActivity {
        val intent = Intent(app, PaintResultActivity::class.java)
            .putExtra("AI_PAINT_ID", id.toString()).putExtra("AI_PAINT_TYPE", 0).putExtra("AI_PAINT_DRAWING", isDraw)
        return Robolectric.buildActivity(PaintResultActivity::class.java, intent).setup().get()
    }

    @Test
    fun waitsForThePaintingThenShowsAndSavesIt() {
        // Status 2 with points, so saving is allowed in this test. A plain login in
        // onlyMembersMaySave gets the membership dialog instead.
        login("result", status = 2, points = 100)
        val id = paint("湖边的小木屋")
        val activity = open(id)
        assertEquals(View.VISIBLE, activity.binding.clShowSvga.visibility)
        // Pressing back during drawing shows PaintBackTipDialog instead of finishing the screen.
        activity.onBackPressed()
        waitFor { activity.supportFragmentManager.fragments.any { it is PaintBackTipDialog } }
        assertFalse(activity.isFinishing)

        // Waits for both the visible result and a loaded image, since the image may arrive after
        // the layout switches.
        waitFor { activity.binding.nsvShowResult.visibility == View.VISIBLE && activity.binding.ivPhoto.drawable != null }
        assertEquals(View.GONE, activity.binding.clShowSvga.visibility)
        assertEquals("湖边的小木屋", activity.binding.tvTipDesc.text.toString())

        // Granted before the tap, so saving does not stop at a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.binding.rlBottom.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        @Suppress("DEPRECATION")
        val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "paint$id.jpg")
        assertTrue(saved.length() > 0)

        activity.binding.toolbar.tvRight.performClick()
        assertEquals(ComplaintActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // Once the result is shown, back finishes the screen, unlike during drawing above.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedPaintingShowsTheFailure() {
        login("result-fail")
        // Style "999" gives a failed painting, as in PaintRecordTest.
        val activity = open(paint("湖边的小木屋", style = "999"))
        waitFor { activity.binding.clShowFail.visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.binding.clShowSvga.visibility)
    }

    @Test
    fun onlyMembersMaySave() {
        login("result-free")
        val id = paint("湖边的小木屋")
        // Opened with isDraw = false for a non-member, so the save tap is expected to open
        // OpenLongVipDialog.
        val activity = open(id, isDraw = false)
        activity.binding.rlBottom.performClick()
        waitFor { activity.supportFragmentManager.fragments.any { it is OpenLongVipDialog } }
    }

    @Test
    fun aComplaintNeedsAReasonAndReachesTheBackend() {
        val user = login("complaint")
        val screen = Robolectric.buildActivity(ComplaintActivity::class.java).setup().get()
        click(screen.binding.tvSubmit)
        // Submitting with no reason selected shows this toast; the test then picks a reason and
        // submits again.
        assertEquals("请选择投诉原因", ShadowToast.getTextOfLatestToast())
        screen.binding.rgReason.check(com.sw.chatgpt.R.id.rb_reason_violence)
        screen.binding.etContent.setText("画面血腥")
        click(screen.binding.tvSubmit)
        // The screen finishes only after the submission succeeds.
        waitFor { screen.isFinishing }
        // COMPLAINTS is a static list, so it is matched by user id, reason and content rather than
        // by its size.
        assertTrue(PaintApi.COMPLAINTS.any { it["userId"] == user.userId && it["reason"] == "暴力血腥" && it["content"] == "画面血腥" })
    }
}
