/*
 * Follows the splash screen through four cases: a first launch, a refused disclaimer, later
 * launches, and a stored login the backend rejects. Flags saved through `SpFirst`, `SpGuide` and
 * `SpPermission` decide which steps splash runs. With none set, it shows `DisclaimerDialog` and
 * then asks for permissions. With the disclaimer known and the permission time saved, it goes
 * straight to logging in. `showing` finds the single dialog of a type that is on screen. `launch`
 * checks that neither the disclaimer nor a permission request appears, then returns the started
 * activities.
 */
package com.sw.chatgpt.start

import android.content.pm.PackageManager
import android.view.View
import com.sw.basiclib.cache.SpPermission
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.core.guide.GuideActivity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.core.splash.dialog.CancelDisclaimerTipDialog
import com.sw.chatgpt.core.splash.dialog.DisclaimerDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
        // `idle` runs the main looper so the dialog posted during setup is showing before its
        // button is clicked.
        splash.showing<DisclaimerDialog>().dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        assertTrue(SpFirst.getIsKnow())
        // The permission request is answered as a user granting it.
        val request = shadowOf(splash).lastRequestedPermission
        // Robolectric records the request instead of prompting, so the test hands the result back
        // itself. It passes one granted entry per requested permission.
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        waitFor { splash.isFinishing }
        // A first login opens main and then the guide, and saves the guide flag.
        assertEquals(listOf(MainActivity::class.java.name, GuideActivity::class.java.name), startedActivities())
        assertTrue(SpUser.checkLogin())
        // The user type expected after this login is 3.
        assertEquals(3, SpUser.getUserInfo().type)
        assertTrue(SpGuide.getGuide())
    }

    @Test
    fun refusingTheDisclaimerAsksAgainThenClosesWithoutSaving() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        splash.showing<DisclaimerDialog>().dialog!!.findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        // The tip's confirm shows the disclaimer again.
        splash.showing<CancelDisclaimerTipDialog>().dialog!!.findViewById<View>(R.id.tv_confirm).performClick()
        idle()
        splash.showing<DisclaimerDialog>().dialog!!.findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        // After the second refusal the tip is showing again, and the splash is still open.
        assertFalse(splash.isFinishing)
        splash.showing<CancelDisclaimerTipDialog>().dialog!!.findViewById<View>(R.id.tv_cancel).performClick()
        idle()
        assertTrue(splash.isFinishing)
        assertFalse(SpFirst.getIsKnow())
        // The refusal path saved no disclaimer flag and started no activity.
        assertTrue(startedActivities().isEmpty())
    }

    @Test
    fun laterLaunchSkipsTheDisclaimerAndReusesTheStoredLogin() {
        SpFirst.saveIKnow(true)
        SpPermission.saveShowPermissionTime()
        // No user is stored yet, so this first launch logs in a new user and shows the guide, just
        // as a first start does.
        val first = launch()
        assertEquals(listOf(MainActivity::class.java.name, GuideActivity::class.java.name), first)
        val user = SpUser.getUserInfo().userId
        val token = SpUser.getToken()

        // The stored account logs in again: the same user, a new token, and no guide this time.
        assertEquals(listOf(MainActivity::class.java.name), launch())
        assertEquals(user, SpUser.getUserInfo().userId)
        assertNotEquals(token, SpUser.getToken())
    }

    @Test
    fun aStoredLoginTheBackendRefusesLeadsToTheLoginScreen() {
        SpFirst.saveIKnow(true)
        SpPermission.saveShowPermissionTime()
        // A phone login that this backend never handed a phone token for.
        SpUser.saveUserInfo(UserInfoEntity("1", "13900009999", "9999", "", 5))
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        // `single` fails if the splash started anything besides the login screen.
        val next = startedIntents().single()
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra(LoginActivity.KEY_FROM_SPLASH, false))
        // The refused silent login sends the user to login with `KEY_FROM_SPLASH` set, and shows
        // this toast.
        assertEquals("亲亲~请先登录哦~", toast())
    }

    private fun launch(): List<String> {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        // The splash must not show the disclaimer or request permissions when both flags are
        // saved.
        assertTrue(splash.supportFragmentManager.fragments.none { it is DisclaimerDialog })
        assertEquals(null, shadowOf(splash).lastRequestedPermission)
        waitFor { splash.isFinishing }
        return startedActivities()
    }

    private inline fun <reified T> SplashActivity.showing(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().single { (it as androidx.fragment.app.DialogFragment).dialog?.isShowing == true }
}
