/*
 * Runs Robolectric tests of the face-swap video flow against the backend served for the paint
 * tests. They cover choosing a template, uploading and cropping a face, making a video under
 * member and trial rules, and showing and deleting a record. Login, waitFor and click come from
 * PaintTestSupport. FaceTestSupport supplies pictures, the crop round trip, a player that reports
 * 10 s for any source, dialog lookup and the next started intent. Results of started activities
 * are fed back by hand, and answers are awaited with waitFor before asserting.
 */
package com.sw.chatgpt.face

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.video.VideoRecordActivity
import com.sw.chatgpt.core.video.VideoResultActivity
import com.sw.chatgpt.core.video.VideoResultDetailActivity
import com.sw.chatgpt.core.video.VideoTemplateActivity
import com.sw.chatgpt.core.video.VideoTemplateDetailActivity
import com.sw.chatgpt.core.video.bean.VideoTemplateBean
import com.sw.chatgpt.core.video.dialog.UploadWayDialog
import com.sw.chatgpt.core.video.dialog.VideoFusionAlertDialog
import com.sw.chatgpt.core.video.tab.VideoTemplateListFragment
import com.sw.chatgpt.face.FaceTestSupport.cropFor
import com.sw.chatgpt.face.FaceTestSupport.dialog
import com.sw.chatgpt.face.FaceTestSupport.makeVideo
import com.sw.chatgpt.face.FaceTestSupport.nextStarted
import com.sw.chatgpt.face.FaceTestSupport.picture
import com.sw.chatgpt.face.FaceTestSupport.player
import com.sw.chatgpt.paint.PaintTestSupport.click
import com.sw.chatgpt.paint.PaintTestSupport.waitFor
import com.sw.chatgpt.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
class FaceVideoTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Template 101 with cover and file URLs on the paint tests' server; lazy so the base URL is
     * read only when a test first uses it.
     */
    private val template by lazy {
        val base = com.sw.chatgpt.paint.PaintTestSupport.server.baseUrl()
        VideoTemplateBean.Item(101, 1, "街头漫步", base + "chat/faceFusion/cover?id=101", base + "chat/faceFusion/file?template=101")
    }

    @Before
    fun setUp() = player()

    /** A user of the backend logged in on the app, with the counts the app keeps. */
    private fun login(account: String, status: Int, points: Int = 0, drawLimit: Int = 3) =
        com.sw.chatgpt.paint.PaintTestSupport.login(account, status, points, drawLimit).also { SpUser.setDrawLimit(drawLimit) }

    private fun openTemplates(): VideoTemplateActivity {
        val activity = Robolectric.buildActivity(VideoTemplateActivity::class.java).setup().get()
        // Three tabs mean the template types have loaded.
        waitFor { activity.binding.tabLayout.tabCount == 3 }
        return activity
    }

    /** Taps the first template of the first tab. */
    private fun pickFirst(activity: VideoTemplateActivity) {
        lateinit var page: VideoTemplateListFragment
        // page is filled inside the lambda, and returning false keeps waiting until the page
        // fragment exists.
        waitFor {
            page = activity.supportFragmentManager.fragments.filterIsInstance<VideoTemplateListFragment>().firstOrNull()
                ?: return@waitFor false
            page.view != null && (page.binding.rvList.adapter?.itemCount ?: 0) > 0
        }
        // Measured and laid out by hand so the RecyclerView binds a holder for position 0.
        page.binding.rvList.measure(0, 0); page.binding.rvList.layout(0, 0, 1080, 1600)
        click(page.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView)
    }

    private fun openDetail(): VideoTemplateDetailActivity {
        val intent = Intent(app, VideoTemplateDetailActivity::class.java).putExtra("VIDEO_TEMPLATE_BEAN", template)
        val activity = Robolectric.buildActivity(VideoTemplateDetailActivity::class.java, intent).setup().get()
        // duration rises above 0 once the player reports the 10 s clip set up in setUp.
        waitFor { activity.duration > 0 }
        return activity
    }

    /** Picks a picture from the gallery, crops it and waits for the backend's check. */
    private fun upload(activity: VideoTemplateDetailActivity) {
        // Storage permission is granted up front, so the album choice goes straight to the picker.
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val rv = activity.binding.rvUploadHead
        rv.measure(0, 0); rv.layout(0, 0, 1080, 300)
        click(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cl_click_upload))
        click(activity.dialog<UploadWayDialog>()!!.requireView().findViewById(R.id.tv_album))
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // The gallery result is delivered by hand with a generated JPEG, after which the app
        // starts the crop screen that cropFor completes.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture("face")))
        cropFor(activity)
        // Returns only once the face added at index 1 has reached status 2, so later clicks act on
        // a checked picture.
        waitFor { activity.photoItemLists.size == 2 && activity.photoItemLists[1].status == 2 }
    }

    @Test
    fun aMemberPicksATemplateWithItsPointsAndOpensItsDetail() {
        login("face-pick", status = 2, points = 100)
        val activity = openTemplates()
        assertEquals("100积分", activity.binding.tvScore.text.toString())
        assertEquals("未选模版", activity.binding.tvTemplateConfirm.text.toString())
        pickFirst(activity)
        // After a template is tapped, the confirm label shows the 30-point cost.
        assertEquals("选择模版  消耗30积分", activity.binding.tvTemplateConfirm.text.toString())
        click(activity.binding.tvTemplateConfirm)
        val next = nextStarted()!!
        assertEquals(VideoTemplateDetailActivity::class.java.name, next.component!!.className)
        assertEquals(101, (next.getSerializableExtra("VIDEO_TEMPLATE_BEAN") as VideoTemplateBean.Item).id)
        // tvRight opens the records screen.
        click(activity.binding.tvRight)
        assertEquals(VideoRecordActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aGuestOnTheTrialIsSentToLoginFirst() {
        login("face-guest", status = 1, drawLimit = 2)
        // With this user info saved, confirm opens login even though two trial uses are shown.
        SpUser.saveUserInfo(UserInfoEntity().apply { wxId = "face-guest"; type = 3 })
        val activity = openTemplates()
        waitFor { activity.binding.tvFreeTime.text.toString() == "剩余免费试用次数:2" }
        pickFirst(activity)
        click(activity.binding.tvTemplateConfirm)
        assertEquals(LoginActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun anUploadedCroppedFaceMakesTheVideoThatPlaysAndIsRecorded() {
        val user = login("face-make", status = 2, points = 30)
        val activity = openDetail()
        upload(activity)
        // Confirm, then the alert's confirm, makes the video: the detail screen finishes and
        // starts the result screen.
        click(activity.binding.tvTemplateConfirm)
        click(activity.dialog<VideoFusionAlertDialog>()!!.requireView().findViewById(R.id.tv_confirm))
        val next = nextStarted()!!
        assertEquals(VideoResultActivity::class.java.name, next.component!!.className)
        assertTrue(activity.isFinishing)

        val result = Robolectric.buildActivity(VideoResultActivity::class.java, next).setup().get()
        waitFor { result.binding.tvStatus.text.toString() == "生成完成" }
        assertEquals(VideoView.STATE_PLAYING, result.binding.vvResult.currentPlayState)
        // 30 points before and 0 after: the make costs exactly the 30 shown on the template.
        assertEquals(0, user.userPoint)

        val records = Robolectric.buildActivity(VideoRecordActivity::class.java).setup().get()
        // The made video is the only record, and tapping it opens its detail.
        waitFor { records.binding.rvList.adapter!!.itemCount == 1 }
        records.binding.rvList.measure(0, 0); records.binding.rvList.layout(0, 0, 1080, 1600)
        records.binding.rvList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(VideoResultDetailActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aPhotoTakenWhileTheScreenWasRecreatedIsStillCropped() {
        login("face-camera", status = 2, points = 100)
        val intent = Intent(app, VideoTemplateDetailActivity::class.java).putExtra("VIDEO_TEMPLATE_BEAN", template)
        val screen = Robolectric.buildActivity(VideoTemplateDetailActivity::class.java, intent).setup()
        val rv = screen.get().binding.rvUploadHead
        rv.measure(0, 0); rv.layout(0, 0, 1080, 300)
        click(rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.cl_click_upload))
        click(screen.get().dialog<UploadWayDialog>()!!.requireView().findViewById(R.id.tv_camera))
        val camera = shadowOf(screen.get()).nextStartedActivityForResult
        val photo = camera.intent.getParcelableExtra<Uri>(android.provider.MediaStore.EXTRA_OUTPUT)
        // recreate replaces the activity, so the photo's URI must survive from the old instance.
        // The camera result arrives with no data intent, and the crop must still receive that same
        // URI.
        val again = screen.recreate().get()
        shadowOf(again).callOnActivityResult(camera.requestCode, Activity.RESULT_OK, null)
        val crop = shadowOf(again).nextStartedActivityForResult.intent
        assertEquals(photo, crop.getParcelableExtra<Uri>("com.yalantis.ucrop.InputUri"))
    }

    @Test
    fun anUploadThatIsNotAnImageIsRefusedAndDropped() {
        login("face-text", status = 2, points = 100)
        val activity = openDetail()
        val text = File(app.cacheDir, "not-a-face.jpeg").apply { writeText("not a picture") }
        // A text file under a .jpeg name is added as the second entry and checked directly. The
        // refusal removes it, leaving only the entry at index 0 with status 0.
        activity.photoItemLists.add(com.sw.chatgpt.core.video.bean.VideoUploadPhotoItemBean(Uri.fromFile(text), "", 1))
        activity.viewModel.verifyImg(Uri.fromFile(text))
        waitFor { activity.photoItemLists.size == 1 }
        assertEquals(0, activity.photoItemLists[0].status)
    }

    @Test
    fun theMemberAndTrialRulesOfMaking() {
        // A member whose points fall short of the cost is not let through.
        login("face-poor", status = 2, points = 29)
        // 29 against a cost of 30: the screen stays open and MemberScoreNoEnoughDialog appears
        // instead.
        val poor = openDetail()
        upload(poor)
        click(poor.binding.tvTemplateConfirm)
        click(poor.dialog<VideoFusionAlertDialog>()!!.requireView().findViewById(R.id.tv_confirm))
        assertTrue(!poor.isFinishing)
        assertNotNull(poor.dialog<unnamed.MemberScoreNoEnoughDialog>())

        // A trial user with tries left makes it; one without gets the membership offer.
        val trial = login("face-trial", status = 1, drawLimit = 1)
        val withTries = openDetail()
        upload(withTries)
        click(withTries.binding.tvTemplateConfirm)
        click(withTries.dialog<VideoFusionAlertDialog>()!!.requireView().findViewById(R.id.tv_confirm))
        val result = Robolectric.buildActivity(VideoResultActivity::class.java, nextStarted()!!).setup().get()
        waitFor { result.binding.tvStatus.text.toString() == "生成完成" }
        // The trial's single use is spent by the make, so drawLimit goes from 1 to 0 on the
        // backend user.
        assertEquals(0, trial.drawLimit)

        login("face-none", status = 1, drawLimit = 0)
        val none = openDetail()
        // With no uses left, confirm alone shows the membership offer; no upload is needed to
        // reach it.
        click(none.binding.tvTemplateConfirm)
        assertNotNull(none.dialog<OpenLongVipDialog>())
    }

    @Test
    fun aFinishedVideoShowsItsDetailAndIsDeleted() {
        login("face-delete", status = 2, points = 100)
        // Made straight through the service, so the detail screen opens on a real record without
        // running the UI flow.
        val made = makeVideo()
        val intent = Intent(app, VideoResultDetailActivity::class.java).putExtra("VIDEO_RECORD_BEAN", made)
        val activity = Robolectric.buildActivity(VideoResultDetailActivity::class.java, intent).setup().get()
        // The 10 s shown comes from the duration sent in makeVideo's fusion request.
        assertEquals("10秒", activity.binding.tvDuration.text.toString())
        assertEquals("0.0M", activity.binding.tvSize.text.toString())
        click(activity.binding.tvDelete)
        // Delete finishes the screen once the backend has answered, and the record list fetched
        // afterwards must be empty.
        waitFor { activity.isFinishing }
        val left = kotlinx.coroutines.runBlocking {
            FaceTestSupport.service().getFaceVideoFusionRecord(SpUser.getToken(), hashMapOf("page" to 1, "pageSize" to 20))
        }
        assertEquals(0, left.resultBody.list!!.size)
    }
}
