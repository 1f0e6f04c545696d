/*
 * Tests the template screen for photo jobs. It covers the four tabs of templates, the single
 * choice kept across tabs and the confirm button's cost label. It also covers where confirming
 * leads for members with and without a trained model, for non-members, and when the template
 * lookup fails. open() builds the screen and waits for the tabs and the three answers the view
 * model asks of the backend. page() brings one tab forward and lays out its list so items can be
 * tapped. Choices are read back through the activity's templateSelect, as pairs of tab index and
 * template.
 */
package com.sw.chatgpt.photo

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.core.photo_album.ChoosePhotoModelActivity
import com.sw.chatgpt.core.photo_album.PaintPhotoTemplateActivity
import com.sw.chatgpt.core.photo_album.PaintPhotoUploadActivity
import com.sw.chatgpt.core.photo_album.adapter.PaintPhotoTemplateAdapter
import com.sw.chatgpt.core.photo_album.dialog.SelectTemplateListDialog
import com.sw.chatgpt.core.photo_album.tab.PaintPhotoTemplateListFragment
import com.sw.chatgpt.core.subscription.dialog.OpenVipGetScoreDialog
import com.sw.chatgpt.paint.PaintTestSupport.click
import com.sw.chatgpt.paint.PaintTestSupport.login
import com.sw.chatgpt.paint.PaintTestSupport.waitFor
import com.sw.stubserver.PhotoApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class PaintPhotoTemplateTest {

    /**
     * Waits until all four tabs exist and the images, limit-count and points answers have arrived,
     * so the label checks don't run ahead of the backend.
     */
    private fun open(): ActivityController<PaintPhotoTemplateActivity> {
        val controller = Robolectric.buildActivity(PaintPhotoTemplateActivity::class.java).setup()
        val vm = controller.get().viewModel
        waitFor {
            controller.get().binding.tabLayout.tabCount == 4 && vm.getAigcImagesResultByUserIdResult.value != null &&
                vm.getLimitCountResult.value != null && vm.getUserPointResult.value != null
        }
        return controller
    }

    /** The page of tab index, shown and with its templates loaded. */
    private fun PaintPhotoTemplateActivity.page(index: Int): RecyclerView {
        // Switches without animation so the page becomes current right away.
        binding.viewPager.setCurrentItem(index, false)
        waitFor {
            // Finds the fragment by the tag "f" plus the index, and waits until all 4 of its
            // templates have loaded.
            supportFragmentManager.fragments.any { it is PaintPhotoTemplateListFragment && it.view != null && it.tag == "f$index" &&
                (it.binding.rvTemplate.adapter as PaintPhotoTemplateAdapter).data.size == 4 }
        }
        val rv = (supportFragmentManager.findFragmentByTag("f$index") as PaintPhotoTemplateListFragment).binding.rvTemplate
        // A 4000-pixel-tall layout gives each of the 4 items a view holder.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        return rv
    }

    /**
     * item() fails with a null-pointer error if the row has no holder, and data() assumes the list
     * uses the template adapter.
     */
    private fun RecyclerView.item(position: Int) = findViewHolderForAdapterPosition(position)!!.itemView
    private fun RecyclerView.data() = (adapter as PaintPhotoTemplateAdapter).data

    @Test
    fun choosesATemplateAndGoesOnToUploadOrToTheUsersModels() {
        val user = login("photo-job", status = 2, points = 60)
        val controller = open()
        val activity = controller.get()
        assertEquals(listOf("古风", "职业照", "婚纱", "动漫"), (0 until 4).map { activity.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // The member's 60 points are shown as given at login.
        assertEquals("60积分", activity.binding.tvScore.text.toString())
        assertEquals("未选模版", activity.binding.tvTemplateConfirm.text.toString())

        val rv = activity.page(0)
        click(rv.item(1))
        // Item 1 of tab 0 is template 102, recorded as the pair 0 to 102.
        assertEquals(listOf(0 to 102), activity.templateSelect.map { it.first to it.second.id })
        // Template 102 costs 20 points, which appear at the end of the confirm label.
        assertTrue(activity.binding.tvTemplateConfirm.text.toString().endsWith("消耗20积分"))

        // No trained model yet: the photos are uploaded first.
        click(activity.binding.tvTemplateConfirm)
        val upload = shadowOf(activity).nextStartedActivity
        assertEquals(PaintPhotoUploadActivity::class.java.name, upload.component!!.className)
        assertEquals(102, upload.getIntExtra(PaintPhotoUploadActivity.TEMPLATE_ID, 0))
        assertEquals(20, upload.getIntExtra(PaintPhotoUploadActivity.COST, 0))
        // Opening the upload screen with that intent shows it reads back the template id and cost
        // it was given.
        val uploadScreen = Robolectric.buildActivity(PaintPhotoUploadActivity::class.java, upload).setup().get()
        assertEquals("模版 102，消耗20积分", uploadScreen.findViewById<TextView>(R.id.tv_info).text.toString())

        // Back on the screen with a model trained: the user chooses among the models.
        PhotoApi.addModel(user.userId)
        // After a model is added on the backend, pausing and resuming the screen makes it ask
        // again, and the count of trained models becomes 1.
        controller.pause().resume()
        waitFor { activity.viewModel.getAigcImagesResultByUserIdResult.value?.modelTrains?.size == 1 }
        click(activity.binding.tvTemplateConfirm)
        val choose = shadowOf(activity).nextStartedActivity
        assertEquals(ChoosePhotoModelActivity::class.java.name, choose.component!!.className)
        assertEquals(102, choose.getIntExtra(ChoosePhotoModelActivity.TEMPLATE_ID, 0))
    }

    @Test
    fun oneTemplateAcrossTabsClearedFromTheDialog() {
        login("photo-tabs", status = 2)
        val activity = open().get()
        val first = activity.page(0)
        click(first.item(0))
        val second = activity.page(1)
        click(second.item(2))
        // Choosing on another tab drops the first choice and its mark.
        assertEquals(listOf(1 to 203), activity.templateSelect.map { it.first to it.second.id })
        // Tab 0's first template is unmarked once tab 1's item 2, template 203, is chosen.
        assertFalse(first.data()[0].isSelect)
        assertTrue(second.data()[2].isSelect)

        click(activity.binding.tvTemplateSelect)
        waitFor { activity.supportFragmentManager.fragments.any { it is SelectTemplateListDialog && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is SelectTemplateListDialog } as SelectTemplateListDialog
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_select)
        // The dialog's list is laid out too, so its first row has a delete button to tap.
        list.measure(0, 0); list.layout(0, 0, 800, 2000)
        list.item(0).findViewById<TextView>(R.id.tv_delete).performClick()
        // Deleting the only choice closes the dialog, empties the selection and unmarks the
        // template on its tab.
        waitFor { !dialog.isAdded }
        assertTrue(activity.templateSelect.isEmpty())
        assertFalse(second.data()[2].isSelect)
        assertEquals("未选模版", activity.binding.tvTemplateConfirm.text.toString())
        // Nothing chosen: "next" goes nowhere.
        click(activity.binding.tvTemplateConfirm)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun aNonMemberIsOfferedMembershipAndAFailedJobLookupClosesTheScreen() {
        login("photo-limit", status = 1, points = 50)
        val activity = open().get()
        // A non-member is shown 0 points even though the backend holds 50.
        assertEquals("0积分", activity.binding.tvScore.text.toString())
        click(activity.page(0).item(0))
        click(activity.binding.tvTemplateConfirm)
        waitFor { activity.supportFragmentManager.fragments.any { it is OpenVipGetScoreDialog } }
        // The membership offer takes the place of any navigation.
        assertNull(shadowOf(activity).nextStartedActivity)

        // With a token the backend doesn't recognise, the template lookup of a new screen fails,
        // and that screen closes with a toast.
        SpUser.setToken("expired")
        val closing = Robolectric.buildActivity(PaintPhotoTemplateActivity::class.java).setup().get()
        waitFor { closing.isFinishing }
        assertTrue(ShadowToast.showedToast("模版获取失败，请稍后重试"))
    }
}
