/*
 * Runs Robolectric tests of the search screen against the local backend. They cover the hot list
 * shown on open, title matches plus a tool lookup for a query, how the channel filters both, and a
 * failed request. search opens a fresh SearchActivity, waits for the hot list and submits a query.
 * It then waits until both the search result and the tool result have arrived and drains the
 * looper so the views hold them. channel forces a store channel by writing manifest metadata and
 * clearing ChannelHelper's cached value, and resetChannel clears it after every test.
 */
package com.sw.chatgpt.create

import AppHost
import android.os.Looper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.search.SearchActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val server = AppHost.startServer()

    private fun login() = SpUser.setToken(server.store.login("search" + System.nanoTime(), "n", "", 3).token)

    private fun until(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * init runs before the metadata is changed, and the CHANNEL reset afterwards makes the next
     * lookup read the new name.
     */
    private fun channel(name: String) {
        ChannelHelper.init(app)
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo!!.metaData.putString("UMENG_CHANNEL", name)
        ChannelHelper::class.java.getDeclaredField("CHANNEL").apply { isAccessible = true }.set(null, "")
    }

    @After
    fun resetChannel() = ChannelHelper::class.java.getDeclaredField("CHANNEL").apply { isAccessible = true }.set(null, "")

    private fun search(title: String): SearchActivity {
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        until("hot list") { activity.viewModel.searchHotResult.value != null }
        activity.binding.etSearch.setText(title)
        activity.binding.tvSearch.performClick()
        // Both results are required because the list and the tool label are filled from separate
        // requests.
        until("results") { activity.viewModel.searchResult.value != null && activity.viewModel.getToolByNameResult.value != null }
        // One more drain so the observers' view updates finish before titles are read.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun SearchActivity.titles() = (binding.rvSearch.adapter as com.sw.chatgpt.core.main.create.adapter.CreateAdapter).data.map { it.title }

    @Test
    fun searchShowsHotListThenMatchesAndOpensATemplate() {
        login()
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        until("hot list") { activity.viewModel.searchHotResult.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.titles().containsAll(listOf("短视频灵感", "学生作文", "论文")))
        activity.binding.etSearch.setText("作文")
        activity.binding.tvSearch.performClick()
        until("results") { activity.viewModel.searchResult.value != null && activity.viewModel.getToolByNameResult.value != null }
        shadowOf(Looper.getMainLooper()).idle()
        // Only the two titles containing the query match, and in this order.
        assertEquals(listOf("学生作文", "作文"), activity.titles())
        assertEquals("工具：作文批改", activity.binding.tvToolResult.text.toString())
        // Measured and laid out by hand so a holder exists at position 0 to click.
        activity.binding.rvSearch.measure(0, 0)
        activity.binding.rvSearch.layout(0, 0, 480, 800)
        activity.binding.rvSearch.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(CreateDetailActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun channelFiltersOfSearchAndToolLookup() {
        login()
        channel("oppo")
        var activity = search("论")
        // Under oppo the query matches no title and no tool, and the hot list also leaves that
        // title out.
        assertEquals(emptyList<String>(), activity.titles())
        assertEquals("", activity.viewModel.getToolByNameResult.value!!.list.joinToString { it.name })
        assertTrue(activity.viewModel.searchHotResult.value!!.list.none { it.title == "论文" })
        channel("huawei")
        activity = search("法律")
        // Under huawei this query finds no title, no assistant and no tool.
        assertEquals(emptyList<String>(), activity.titles())
        assertEquals("", activity.binding.tvAssistResult.text.toString().removePrefix("助手："))
        assertEquals(0, activity.viewModel.getToolByNameResult.value!!.list.size)
        channel("bytedance")
        // The same query finds no tool under bytedance but one tool under android, so the tool
        // lookup depends on the channel.
        activity = search("医疗")
        assertEquals(0, activity.viewModel.getToolByNameResult.value!!.list.size)
        channel("android")
        activity = search("医疗")
        assertEquals(listOf("医疗顾问"), activity.viewModel.getToolByNameResult.value!!.list.map { it.name })
    }

    @Test
    fun failedSearchLeavesTheListsEmpty() {
        SpUser.setToken("expired")
        val activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        var answers = 0
        // Both observers add to one counter, and the wait ends once two answers have arrived,
        // failed or not.
        activity.viewModel.searchResult.observeForever { answers++ }
        activity.viewModel.getToolByNameResult.observeForever { answers++ }
        activity.binding.etSearch.setText("作文")
        activity.binding.tvSearch.performClick()
        until("answers") { answers == 2 }
        // After the failed requests the list stays empty and the tool label has no text.
        assertEquals(emptyList<String>(), activity.titles())
        assertEquals("", activity.binding.tvToolResult.text.toString())
    }
}
