package com.sw.chatgpt.start

import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.core.splash.dialog.DisclaimerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Before
    fun server() {
        AppHost.startServer()
    }

    @Test
    fun firstLaunchAcceptsDisclaimerLogsInAsGuestAndOpensMainWithGuide() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        val dialog = splash.supportFragmentManager.fragments.filterIsInstance<DisclaimerDialog>().single()
        dialog.dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertTrue(SpFirst.getIsKnow())
        val request = shadowOf(splash).lastRequestedPermission
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        val app = shadowOf(RuntimeEnvironment.getApplication())
        waitFor { splash.isFinishing }
        val started = generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList().reversed()
        assertEquals(listOf(MainActivity::class.java.name, GuideActivity::class.java.name), started)
        assertTrue(SpUser.checkLogin())
        assertTrue(SpGuide.getGuide())
        Robolectric.buildActivity(GuideActivity::class.java).setup()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(done: () -> Boolean) {
        repeat(300) {
            idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
