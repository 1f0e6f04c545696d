/*
 * Exercises the login screen against the backend that `AppHost` starts before each test. It covers
 * phone login with a printed captcha, the order of the input checks, alipay login and a dialog
 * surviving recreation. `open` builds the screen and switches to the phone form. `sendCode`
 * captures standard output while tapping send and pulls out the six-digit code printed for that
 * number. Assertions read the stored user in `SpUser`, the latest toast and the activities started
 * since the last drain.
 */
package com.sw.chatgpt.start

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.sw.basiclib.cache.SpPermission
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.chache.SpFirst
import com.sw.chatgpt.chache.SpGuide
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.main.MainActivity
import com.sw.chatgpt.core.splash.SplashActivity
import com.sw.chatgpt.dialog.VersionNewDialog
import com.sw.chatgpt.http.HttpConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * This is the toast expected when the agreement box is unchecked, on both the phone and the
     * alipay path.
     */
    private val agreement = "请先阅读并同意《用户协议》和《隐私政策》"

    @Before
    fun server() {
        AppHost.startServer()
    }

    /**
     * `fromSplash` travels under `KEY_FROM_SPLASH`. The phone form must be visible before
     * returning, so that later typing and taps reach shown fields.
     */
    private fun open(fromSplash: Boolean): LoginActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java)
            .putExtra(LoginActivity.KEY_FROM_SPLASH, fromSplash)
        val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        login.tap(R.id.tv_phone_login)
        assertEquals(View.VISIBLE, login.findViewById<View>(R.id.cl_phone_login).visibility)
        return login
    }

    /** Asks for a code and returns the one the backend printed. */
    private fun LoginActivity.sendCode(phone: String): String {
        type(R.id.et_phone_num, phone)
        // `printedBy` waits until the output mentions this exact phone, so a code printed for
        // another number does not end the wait.
        val printed = printedBy({ tap(R.id.tv_send_code) }) { it.contains("captcha for $phone") }
        // The pattern takes exactly six digits after "captcha for <phone>: ". The `!!` fails the
        // test when no such line was printed.
        return Regex("captcha for $phone: (\\d{6})").find(printed)!!.groupValues[1]
    }

    @Test
    fun theUpdateDialogComesBackWhenTheScreenIsRecreated() {
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        DialogHelper.show(screen.get(), VersionNewDialog(true))
        // `DialogHelper` attaches the dialog as a fragment, which may happen only after the looper
        // runs, so the test waits for it. After `recreate`, the new instance's fragment manager
        // must hold it again.
        waitFor { screen.get().supportFragmentManager.fragments.any { it is VersionNewDialog } }
        val again = screen.recreate().get()
        waitFor { again.supportFragmentManager.fragments.any { it is VersionNewDialog } }
    }

    @Test
    fun phoneLoginWithThePrintedCodeOpensMainAndIsReusedAtTheNextLaunch() {
        val login = open(fromSplash = true)
        val code = login.sendCode("13800001111")
        // The send button is disabled during the countdown. Waiting on that confirms the request
        // went through before the code is typed.
        waitFor { !login.findViewById<TextView>(R.id.tv_send_code).isEnabled }
        assertTrue(login.findViewById<TextView>(R.id.tv_send_code).text.startsWith("倒计时"))
        login.type(R.id.et_phone_code, code)
        login.findViewById<CheckBox>(R.id.cb_info_agree).isChecked = true
        login.tap(R.id.tv_phone_login_confirm)
        // The login reply arrives on another thread, so the finish is polled for rather than
        // checked at once.
        waitFor { login.isFinishing }
        assertEquals(listOf(MainActivity::class.java.name), startedActivities())
        // After phone login, `wxId` holds the full number and the name holds its last four digits.
        // For example, 13800001111 gives 1111, and the stored last-login value is 5.
        assertEquals("13800001111", SpUser.getUserInfo().wxId)
        assertEquals("1111", SpUser.getUserInfo().name)
        assertEquals(5, SpUser.getLastLogin())

        // The next launch logs the stored phone user in again without a code.
        val user = SpUser.getUserInfo().userId
        // These saves let the splash skip the disclaimer, the guide and the permission prompt. It
        // then goes straight to logging in the stored user.
        SpFirst.saveIKnow(true)
        SpGuide.saveGuide(true)
        SpPermission.saveShowPermissionTime()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor { splash.isFinishing }
        assertEquals(listOf(MainActivity::class.java.name), startedActivities())
        assertEquals(user, SpUser.getUserInfo().userId)
    }

    @Test
    fun phoneCodeAndAgreementAreCheckedInOrderAndAWrongCodeIsRefused() {
        val login = open(fromSplash = false)
        // Each call taps confirm and expects the given toast. The sequence shows the checks in
        // order: empty phone, refused phone, empty code, refused code, then agreement.
        val confirm = { expected: String ->
            login.tap(R.id.tv_phone_login_confirm)
            assertEquals(expected, toast())
        }
        confirm("请输入手机号")
        login.type(R.id.et_phone_num, "12800001111")
        confirm("请输入正确的手机号")
        // A number the checks refuse asks the backend for nothing.
        val sent = printedBy({
            login.tap(R.id.tv_send_code)
            // Waiting until OkHttp's dispatcher runs no call makes sure any request the tap could
            // have started has finished. Only then is the captured output judged.
            waitFor { HttpConfig.dispatcher.runningCallsCount() == 0 }
        }) { true }
        assertEquals("", sent.trim())
        assertEquals("请输入正确的手机号", toast())
        login.type(R.id.et_phone_num, "13800002222")
        confirm("请输入验证码")
        // A five-digit code is refused. The six-digit 123456 passes the code check and leaves only
        // the agreement check.
        login.type(R.id.et_phone_code, "12345")
        confirm("请输入正确的验证码")
        login.type(R.id.et_phone_code, "123456")
        confirm(agreement)

        val code = login.sendCode("13800002222")
        // This picks a six-digit code that differs from the printed one, so the backend must
        // reject it whatever code it sent.
        login.type(R.id.et_phone_code, if (code == "000000") "111111" else "000000")
        login.findViewById<CheckBox>(R.id.cb_info_agree).isChecked = true
        login.tap(R.id.tv_phone_login_confirm)
        waitFor { toast() == "验证码错误" }
        assertFalse(login.isFinishing)
        // A refused code leaves the screen open and no user logged in.
        assertFalse(SpUser.checkLogin())
    }

    @Test
    fun alipayLoginNeedsTheAgreementThenLogsInTheAlipayUserAndOpensMain() {
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra(LoginActivity.KEY_FROM_SPLASH, true)).setup().get()
        login.tap(R.id.tv_ali_login)
        assertEquals(agreement, toast())
        login.findViewById<CheckBox>(R.id.cb_info_agree).isChecked = true
        val printed = printedBy({ login.tap(R.id.tv_ali_login) }) { login.isFinishing }
        // The info request must appear in the output (index at least 0) and before the login
        // request. This shows `getAlipayInfo` was called first.
        assertTrue(printed.indexOf("chat/getAlipayInfo") in 0 until printed.indexOf("chat/loginByPoint"))
        assertEquals(listOf(MainActivity::class.java.name), startedActivities())
        // The alipay path stores last-login value 4 and an id with the prefix the backend's alipay
        // user carries.
        assertEquals(4, SpUser.getLastLogin())
        assertTrue(SpUser.getUserInfo().wxId.startsWith("2088"))
    }
}
