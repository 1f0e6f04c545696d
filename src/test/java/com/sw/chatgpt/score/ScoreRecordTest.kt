/*
 * Tests the points record screen. It has two tabs, each a list fragment with its own adapter, one
 * for points gained and one for points spent, filled from the backend's records and paged. lists()
 * reads the adapters of all attached record fragments in the order the fragment manager holds
 * them, which the tests take as gained first and spent second.
 */
package com.sw.chatgpt.score

import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.R
import com.sw.chatgpt.core.score.ScoreRecordActivity
import com.sw.chatgpt.member.MemberTestSupport.login
import com.sw.chatgpt.member.MemberTestSupport.server
import com.sw.chatgpt.member.MemberTestSupport.waitFor
import com.sw.textvideo.core.score.adapter.ScoreRecordAdapter
import com.sw.textvideo.core.score.fragment.ScoreRecordListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ScoreRecordTest {

    private fun lists(activity: ScoreRecordActivity): List<ScoreRecordAdapter> =
        activity.supportFragmentManager.fragments.filterIsInstance<ScoreRecordListFragment>()
            .map { it.requireView().findViewById<RecyclerView>(R.id.rv_list).adapter as ScoreRecordAdapter }

    @Test
    fun recordsShowByTypeAsTabs() {
        val user = login("rec-types")
        // Adds a spend of 30 next to the gain of 20 that the new user starts with.
        server.store.addPoints(user, -30, "文字成片")
        val activity = Robolectric.buildActivity(ScoreRecordActivity::class.java).setup().get()
        assertEquals(2, activity.binding.tabLayout.tabCount)
        waitFor { lists(activity).size == 2 && lists(activity).all { it.data.isNotEmpty() } }
        val (had, spent) = lists(activity)
        // The gain appears with a costPoint of -20 and the spend of 30 with 30, the opposite signs
        // from addPoints.
        assertEquals(listOf(-20), had.data.map { it.costPoint })
        assertEquals(listOf(30), spent.data.map { it.costPoint })
        // Binds the first gained record by hand to read its row, which shows the title and 20
        // points with no minus sign.
        val holder = had.createViewHolder(activity.binding.viewPagerPaintRecord, 0)
        had.bindViewHolder(holder, 0)
        assertEquals("购买会员积分", holder.itemView.findViewById<android.widget.TextView>(R.id.tv_score_record_title).text.toString())
        assertEquals("20积分", holder.itemView.findViewById<android.widget.TextView>(R.id.tv_score_record_count).text.toString())
    }

    @Test
    fun recordsArePagedAndAnEmptyTabShowsItsText() {
        val user = login("rec-pages")
        // 24 purchases plus the starting record make 25, five more than a first page of 20.
        repeat(24) { server.store.addPoints(user, 5, "购买积分") }
        val activity = Robolectric.buildActivity(ScoreRecordActivity::class.java).setup().get()
        waitFor { lists(activity).size == 2 && lists(activity)[0].data.size == 20 }
        val (had, spent) = lists(activity)
        // Asks for the next page, which brings the remaining 5.
        had.loadMoreModule.loadMoreToLoading()
        waitFor { had.data.size == 25 }
        assertEquals(0, spent.data.size)
        // The spent tab has no records and shows its empty view.
        assertEquals(true, spent.hasEmptyView())
        val empty = spent.emptyLayout!!
        assertEquals("暂无记录", empty.findViewById<android.widget.TextView>(R.id.tv_empty_recycle_view_data).text.toString())
    }

    @Test
    fun recordsPastAFullPageOfTheOtherTypeShow() {
        val user = login("rec-later")
        server.store.addPoints(user, -30, "文字成片")
        // With 21 gains, more than a page of 20, the single spend must still reach the spent tab.
        repeat(20) { server.store.addPoints(user, 5, "购买积分") }
        val activity = Robolectric.buildActivity(ScoreRecordActivity::class.java).setup().get()
        waitFor { lists(activity).size == 2 && lists(activity)[1].data.isNotEmpty() }
        assertEquals(listOf(30), lists(activity)[1].data.map { it.costPoint })
    }
}
