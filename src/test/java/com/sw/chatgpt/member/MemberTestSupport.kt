package com.sw.chatgpt.member

import android.os.Looper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.stubserver.StubServer
import com.sw.stubserver.Store
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, and a user of it logged in on the app. */
object MemberTestSupport {
    /**
     * Started once, on first use, and shared by every test in the process, so each test logs in
     * with its own account.
     */
    val server: StubServer by lazy { AppHost.startServer() }

    fun login(account: String): Store.User {
        val user = server.store.login(account, "用户$account", "", 1)
        // The app's cache is filled from the backend's user so that both sides agree on token,
        // status and points.
        SpUser.saveUserInfo(UserInfoEntity().apply { wxId = account; name = user.name; type = 1 })
        SpUser.setToken(user.token)
        SpUser.setStatus(user.status)
        SpUser.setUserPoint(user.userPoint)
        return user
    }

    /** Idles the main looper until done() holds (the replies of the stand-in come over real HTTP). */
    fun waitFor(done: () -> Boolean) {
        // Wall-clock time, because the replies arrive on other threads and idling the looper alone
        // does not wait for them.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Gives the network threads time before the next idle.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
