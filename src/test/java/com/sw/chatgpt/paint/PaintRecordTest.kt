/*
 * Robolectric tests for the painting-record list, using PaintTestSupport to log in and create
 * paintings through the backend before PaintRecordActivity opens. The tests poll the
 * AllPaintRecordAdapter while pages load over HTTP. They check the order, status text and paging
 * of the list, and check deletion both on screen and through a direct service call.
 */
package com.sw.chatgpt.paint

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.paint.PaintRecordActivity
import com.sw.chatgpt.core.paint.paint.adapter.AllPaintRecordAdapter
import com.sw.chatgpt.paint.PaintTestSupport.login
import com.sw.chatgpt.paint.PaintTestSupport.paint
import com.sw.chatgpt.paint.PaintTestSupport.waitFor
import com.sw.stubserver.PaintApi
import com.sw.basiclib.cache.user.SpUser
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PaintRecordTest {

    /**
     * Returns the adapter cast to its concrete type so tests can read its data and load-more
     * module.
     */
    private fun open(): Pair<PaintRecordActivity, AllPaintRecordAdapter> {
        val activity = Robolectric.buildActivity(PaintRecordActivity::class.java).setup().get()
        return Pair(activity, activity.binding.rvRecord.adapter as AllPaintRecordAdapter)
    }

    /**
     * Waits until the latest dialog is a showing AlertDialog, because the confirm prompt appears
     * only after the long-click or button handler runs. It then presses the positive button.
     */
    private fun confirmLatestDialog() {
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    @Test
    fun listsTheUsersPaintingsByStatusPageByPage() {
        // These fields are static on PaintApi, so they persist into later tests in the same
        // process; PaintResultTest sets its own values in @Before.
        PaintApi.doneMs = 0
        PaintApi.queuedMs = 0
        val user = login("records", drawLimit = 20)
        repeat(11) { paint("第${it}幅") }
        // Created last, so as newest it is expected at index 0, with status 0 and the failure
        // text.
        val failed = paint("失败的一幅", style = "999")
        val (activity, adapter) = open()
        // The first page holds 10 of the 12 paintings.
        waitFor { adapter.data.size == 10 }
        assertEquals(failed, adapter.data[0].id)
        assertEquals(0, adapter.data[0].status)
        val rv = activity.binding.rvRecord
        // A tall layout so the row at position 0 is bound and its text can be read.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 20000)
        val first = rv.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("图片生成失败", first.findViewById<TextView>(R.id.tv_process).text.toString())
        assertEquals(3, adapter.data[1].status)

        // Triggers the next page. The remaining 2 items bring the total to 12.
        adapter.loadMoreModule.loadMoreToLoading()
        waitFor { adapter.data.size == 12 }
        // 12 paintings taken from a limit of 20 leave 8. This is read from the store's User
        // object.
        assertEquals(8, user.drawLimit)
    }

    @Test
    fun deletesOneThenAll() {
        login("records-delete")
        val keep = paint("留下的")
        paint("删掉的")
        val (activity, adapter) = open()
        waitFor { adapter.data.size == 2 }
        val rv = activity.binding.rvRecord
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Position 0 is the newest painting, the one to be deleted, so the older painting stays.
        rv.findViewHolderForAdapterPosition(0)!!.itemView.performLongClick()
        confirmLatestDialog()
        waitFor { adapter.data.size == 1 }
        assertEquals(keep, adapter.data[0].id)
        // Confirms the deletion reached the backend, not just the adapter.
        val left = runBlocking { PaintTestSupport.service().getTencentAiDrawInfo(SpUser.getToken(), hashMapOf("page" to 1)) }
        assertEquals(listOf(keep), left.resultBody.list!!.map { it.id })

        activity.binding.toolbar.tvRight.performClick()
        // The toolbar's right button asks for the same confirm before everything is cleared, and
        // the empty view must then show.
        confirmLatestDialog()
        waitFor { adapter.data.isEmpty() && activity.binding.tvEmpty.isShown }
    }
}
