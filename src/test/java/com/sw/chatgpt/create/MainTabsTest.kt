/*
 * Runs Robolectric tests of the main screen's tabs, the create tab's banners and entries, and the
 * create page's type tabs against a local backend started through AppHost. Each test logs in a
 * fresh account by storing its token in SpUser. It then drives real views and checks which
 * activity Robolectric recorded as started. Because answers arrive off the main thread, until
 * polls a condition while draining the main looper. layout advances the looper by a second so that
 * ViewPager2 pages and RecyclerView rows exist before they are looked up.
 */
package com.sw.chatgpt.create

import AppHost
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sw.basiclib.base.BaseActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.main.chat.ChatFragment
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.paint.draw.PaintNewActivity
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.core.vest.create.CreateVestFragment
import com.sw.chatgpt.core.vest.tabmine.MineVestFragment
import com.sw.chatgpt.core.vest.tabone.TabOneFragment
import com.sw.chatgpt.core.main.create.CreateFragment
import com.sw.chatgpt.core.main.create.CreateListFragment
import com.sw.chatgpt.core.main.create.adapter.CreateAdapter
import com.sw.chatgpt.core.paint.plaza.PaintPlazaActivity
import com.sw.chatgpt.core.photo_album.PaintPhotoGuideActivity
import com.sw.chatgpt.core.text_video.TextLiveVideoActivity
import com.sw.chatgpt.core.video.VideoTemplateActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Started per test instance, and JUnit builds a new instance for every test method.
     */
    private val server = AppHost.startServer()

    /**
     * nanoTime makes the account name different on every call, so each login gets a backend user
     * of its own.
     */
    private fun login() = SpUser.setToken(server.store.login("tabs" + System.nanoTime(), "n", "", 3).token)

    private fun until(what: String, cond: () -> Boolean) {
        // Ten-second cap: check throws with the waited-for description, so the test fails instead
        // of hanging.
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            // Runs posted main-thread work, such as LiveData deliveries from background answers,
            // before the condition is checked again.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The views are in an activity's window, which lays them out; this lets the main looper run for a second. */
    private fun layout() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** The fragment shown in an empty activity, as the run command's host does. */
    private fun <F : Fragment> host(fragment: F): F {
        // An empty BaseActivity is launched and the fragment is committed synchronously into
        // android.R.id.content, so its views exist when host returns.
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /**
     * Each call pops one recorded start and returns null when nothing more was started, so every
     * click is checked against its own start.
     */
    private fun started() = shadowOf(app).nextStartedActivity

    @Test
    fun mainActivityShowsFourPagesAndEachTab() {
        login()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertEquals(listOf("首页", "AI对话", "创作", "我的"), (0 until activity.binding.tabMain.tabCount).map { activity.binding.tabMain.getTabAt(it)!!.text.toString() })
        val pages = listOf(TabOneFragment::class.java, ChatFragment::class.java, CreateVestFragment::class.java, MineVestFragment::class.java)
        // Going last to first makes every select move away from the current tab; selecting tab 0
        // first would only reselect the tab already shown.
        for (i in pages.indices.reversed()) {
            activity.binding.tabMain.getTabAt(i)!!.select()
            layout()
            assertEquals(i, activity.binding.viewPagerMain.currentItem)
            // ViewPager2's FragmentStateAdapter tags each page "f" plus its item id, which
            // defaults to the position.
            val page = activity.supportFragmentManager.findFragmentByTag("f$i")!!
            assertEquals(pages[i], page.javaClass)
            assertTrue(page.isResumed)
        }
    }

    private fun clickBanner(fragment: CreateVestFragment, real: Int) {
        val adapter = fragment.adapter
        // Adapter positions can differ from real banner positions, so the first adapter position
        // whose real position matches is used.
        val position = (0 until adapter.itemCount).first { adapter.getRealPosition(it) == real }
        // Creates and binds a fresh holder against ViewPager2's inner RecyclerView and clicks its
        // item view, without waiting for the banner to lay it out.
        val holder = adapter.createViewHolder(fragment.binding.bannerCreate.viewPager2.getChildAt(0) as RecyclerView, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        holder.itemView.performClick()
    }

    @Test
    fun createTabBannersOpenTemplatesByExactTitleAndThePaintScreen() {
        login()
        val fragment = host(CreateVestFragment())
        assertEquals(5, fragment.adapter.realCount)
        clickBanner(fragment, 0)
        assertNull("no template before the list arrives", started())
        until("templates") { fragment.viewModel.getAICreateListsByTypeResult.value != null }
        // Banners 0 to 3 open the detail screen with the template whose title matches exactly, and
        // banner 4 opens painting instead.
        val titles = listOf("短视频灵感", "学生作文", "新媒体文章", "文章总结")
        for ((i, title) in titles.withIndex()) {
            clickBanner(fragment, i)
            val intent = started()
            assertEquals(CreateDetailActivity::class.java.name, intent.component!!.className)
            assertEquals(title, (intent.getSerializableExtra("create_item") as CreateItem).title)
        }
        clickBanner(fragment, 4)
        assertEquals(PaintNewActivity::class.java.name, started().component!!.className)
        fragment.binding.tvCreateMy.performClick()
        assertEquals(CreateRecordActivity::class.java.name, started().component!!.className)
        fragment.binding.ivSearch.performClick()
        assertEquals(SearchActivity::class.java.name, started().component!!.className)
        until("types") { fragment.binding.tabLayout.tabCount == 5 }
    }


    /**
     * Selecting the tab makes ViewPager2 create the page. The page is then found by its "f" tag
     * and awaited until its own template request has answered, and a second layout binds its rows.
     */
    private fun page(fragment: CreateFragment, i: Int): CreateListFragment {
        fragment.binding.tabLayout.getTabAt(i)!!.select()
        layout()
        val page = fragment.childFragmentManager.findFragmentByTag("f$i") as CreateListFragment
        until("page $i") { page.viewModel.getAICreateListsByTypeResult.value != null }
        layout()
        return page
    }

    private fun CreateListFragment.titles() = (binding.rvCreateContent.adapter as CreateAdapter).data.map { it.title }

    /**
     * Lays out first so findViewHolderForAdapterPosition finds a bound row rather than null.
     */
    private fun CreateListFragment.click(i: Int) {
        layout()
        binding.rvCreateContent.findViewHolderForAdapterPosition(i)!!.itemView.performClick()
    }

    @Test
    fun createPageTypesAsTabsWithEachPagesTemplates() {
        login()
        val fragment = host(CreateFragment())
        until("types") { fragment.viewModel.getAICreateTypeResult.value != null }
        assertEquals(listOf("热门", "写作", "学习", "职场", "生活"), (0 until fragment.binding.tabLayout.tabCount).map { fragment.binding.tabLayout.getTabAt(it)!!.text.toString() })
        // Maps each header entry view to the activity its click must start; the started check
        // after each click keeps the entries apart.
        val entries = mapOf(fragment.binding.svgaCreateAiPaint to PaintPlazaActivity::class.java, fragment.binding.svgaCreateAiAlbum to PaintPhotoGuideActivity::class.java,
            fragment.binding.svgaCreateAiVideo to VideoTemplateActivity::class.java, fragment.binding.svgaCreateShortNovel to TextLiveVideoActivity::class.java,
            fragment.binding.tvCreateMy to CreateRecordActivity::class.java, fragment.binding.ivSearch to SearchActivity::class.java)
        for ((view, screen) in entries) {
            view.performClick()
            assertEquals(screen.name, started().component!!.className)
        }
        val first = page(fragment, 0)
        assertEquals(listOf("漫画推文制作", "小说推文制作", "AI绘画", "短视频灵感", "新媒体文章", "文章总结"), first.titles())
        // Row 2 goes to the paint plaza and row 0 to the text video screen, unlike row 1 of the
        // third page below, which opens the detail screen.
        first.click(2)
        assertEquals(PaintPlazaActivity::class.java.name, started().component!!.className)
        first.click(0)
        assertEquals(TextLiveVideoActivity::class.java.name, started().component!!.className)
        val third = page(fragment, 2)
        assertEquals(listOf("论文", "学习计划", "作文"), third.titles())
        third.click(1)
        val intent = started()
        assertEquals(CreateDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("学习计划", (intent.getSerializableExtra("create_item") as CreateItem).title)
    }

    @Test
    fun failedTypeRequestLeavesTheCreatePageWithoutTabs() {
        // An unknown token makes the type request fail, and the tab layout must then stay empty.
        SpUser.setToken("expired")
        val fragment = host(CreateFragment())
        var answered = false
        // Any emission counts, a failed answer included, so the wait ends once the request has
        // answered.
        fragment.viewModel.getAICreateTypeResult.observeForever { answered = true }
        until("answer") { answered }
        assertEquals(0, fragment.binding.tabLayout.tabCount)
    }
}
