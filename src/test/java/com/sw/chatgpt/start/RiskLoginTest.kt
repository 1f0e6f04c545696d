/*
 * Checks the risk login screen against the `AppHost` backend. Its two rule links open `H5Activity`
 * with a URL under `KEY_URL`. The WeChat login is refused with a toast until the agreement box is
 * checked; after that it stores a login and opens the emulator screen.
 */
package com.sw.chatgpt.start

import android.widget.CheckBox
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.emulator.EmulatorActivity
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.login.RiskLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RiskLoginTest {

    @Before
    fun server() {
        AppHost.startServer()
    }

    @Test
    fun linksAndAWeChatLoginThatLeadsToTheEmulatorScreen() {
        val risk = Robolectric.buildActivity(RiskLoginActivity::class.java).setup().get()
        risk.tap(R.id.tv_user_rule)
        risk.tap(R.id.tv_privacy_rule)
        // `startedIntents` drains the started-activity queue, so the two link taps must be the
        // only starts so far.
        val links = startedIntents()
        assertEquals(listOf(H5Activity::class.java.name, H5Activity::class.java.name), links.map { it.component!!.className })
        assertEquals("http://www.app-site.example/static/html/ai_mzsm.html", links[0].getStringExtra("KEY_URL"))
        // The privacy link takes its URL from `ConfigManager`, not from a fixed string.
        assertEquals(ConfigManager.getInstance().PRIVACY_POLICY_URL, links[1].getStringExtra("KEY_URL"))

        risk.tap(R.id.rl_wx_login)
        assertEquals("请先阅读并同意《用户协议》和《隐私政策》", toast())
        risk.findViewById<CheckBox>(R.id.cb_info_agree).isChecked = true
        risk.tap(R.id.rl_wx_login)
        // Login finishes on a reply from another thread, so the close is polled. Last-login value
        // 1 is then expected.
        waitFor { risk.isFinishing }
        assertEquals(listOf(EmulatorActivity::class.java.name), startedActivities())
        assertEquals(1, SpUser.getLastLogin())
        assertTrue(SpUser.checkLogin())
    }
}
