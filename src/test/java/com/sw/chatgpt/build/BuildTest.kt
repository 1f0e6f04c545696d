/*
 * Runs Robolectric unit tests of app-wide helpers: config selection by app, channel resolution,
 * date formatting, login state in SpUser and the free-count label. The tests set shared static
 * state directly: ConfigManager.app, ChannelHelper's private CHANNEL field and SpUser values.
 * Several put the state back afterwards because it outlives a single test.
 */
package com.sw.chatgpt.build

import android.view.View
import android.widget.TextView
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.DateUtil
import com.sw.chatgpt.config.APP
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.config.channel.SoraTextToVideoConfig
import com.sw.chatgpt.helper.ChatFreeTimeHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class BuildTest {

    private val context get() = RuntimeEnvironment.getApplication()

    @Test
    fun configManagerPicksTheAppsConfig() {
        ConfigManager.app = APP.SoraTextToVideo
        assertTrue(ConfigManager.getInstance() is SoraTextToVideoConfig)
        // Restores ChatGo, since ConfigManager.app is static and would otherwise carry into later
        // tests.
        ConfigManager.app = APP.ChatGo
    }

    @Test
    fun channelRules() {
        // Clears the cached channel by reflection so getChannel resolves it again; with no
        // manifest channel it returns android.
        ChannelHelper::class.java.getDeclaredField("CHANNEL").apply { isAccessible = true }.set(null, "")
        assertEquals("android", ChannelHelper.getChannel(context))
        // A store channel packed in the manifest stands: the relation check stores no channel.
        val info = shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
        // Edits the installed package's metadata in Robolectric's package manager, so the next
        // lookup reads vivo from the manifest.
        info.applicationInfo!!.metaData.putString("UMENG_CHANNEL", "vivo")
        ChannelHelper::class.java.getDeclaredField("CHANNEL").apply { isAccessible = true }.set(null, "")
        assertEquals("vivo", ChannelHelper.getChannel(context))
        // Cleared again so the vivo channel is not cached for other tests.
        ChannelHelper::class.java.getDeclaredField("CHANNEL").apply { isAccessible = true }.set(null, "")
    }

    @Test
    fun dateFormatsAndDifferences() {
        // 90061000 ms is 86400 s + 3661 s, which is 1 day, 1 h, 1 min and 1 s; the next line shows
        // that the day part is left out when it is zero.
        assertEquals("1天 01:01:01", DateUtil.longTimeToDay(90061000))
        assertEquals("01:01:01", DateUtil.longTimeToDay(3661000))
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2024-02-28")!!
        // 2024 is a leap year, so two days after Feb 28 is Mar 1, not Mar 2.
        assertEquals("2024-03-01", DateUtil.format("yyyy-MM-dd", DateUtil.addDay(day, 2)))
        assertEquals("2024-02-26", DateUtil.before("yyyy-MM-dd", day, 2))
    }

    @Test
    fun loginStateLivesInSharedPreferences() {
        // Starts logged out, so this relies on no earlier test leaving user info in the
        // preferences.
        assertFalse(SpUser.checkLogin())
        SpUser.saveUserInfo(UserInfoEntity().apply { wxId = "device-1"; name = "n" })
        assertTrue(SpUser.checkLogin())
        assertEquals("device-1", SpUser.getUserInfo().wxId)
        SpUser.clear()
        assertFalse(SpUser.checkLogin())
    }

    @Test
    fun freeTimeLabelRules() {
        val label = TextView(context)
        // Under status 1 the label shows the count limit of 3; a future out-date set below hides
        // it.
        SpUser.setStatus(1)
        SpUser.setCountLimit(3)
        ChatFreeTimeHelper().setFreeTimeCount(label)
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("免费次数3", label.text.toString())
        SpUser.setOutDate("2099-01-01")
        ChatFreeTimeHelper().setFreeTimeCount(label)
        assertEquals(View.GONE, label.visibility)
        // Under status 1 the paint label shows the tool limit 2, not the draw limit 5; under
        // status 2 it shows points, 0 here because none were set.
        SpUser.setToolLimit(2)
        SpUser.setDrawLimit(5)
        ChatFreeTimeHelper().setPaintDailyTimeCount(label)
        assertEquals("免费次数2", label.text.toString())
        SpUser.setStatus(2)
        ChatFreeTimeHelper().setPaintDailyTimeCount(label)
        assertEquals("剩余0积分", label.text.toString())
    }
}
