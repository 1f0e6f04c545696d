package com.sw.chatgpt.paint

import android.content.Intent
import android.os.Looper
import androidx.fragment.app.Fragment
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.chatgpt.core.paint.bean.PaintBean
import com.sw.chatgpt.core.paint.draw.PaintNewActivity
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.paint.paint.PaintService
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.stubserver.Store
import com.sw.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, a user of it logged in on the app, and the paint screen. */
object PaintTestSupport {
    /**
     * Lazy, so the server starts once on first use and this object shares it with every test in
     * the process.
     */
    val server: StubServer by lazy { AppHost.startServer() }

    /** status 1 is a non-member. The price list is read from the backend, as the app keeps it. */
    fun login(account: String, status: Int = 1, points: Int = 20, drawLimit: Int = 3): Store.User {
        val user = server.store.login(account, "用户$account", "", 1)
        user.status = status
        user.userPoint = points
        user.drawLimit = drawLimit
        // The app's cached user must agree with the server's user, since screens read token,
        // status and points from SpUser.
        SpUser.saveUserInfo(UserInfoEntity().apply { wxId = account; name = user.name; type = 1 })
        SpUser.setToken(user.token)
        SpUser.setStatus(status)
        SpUser.setUserPoint(points)
        // Cleared for every login; the banned-account test sets it to true itself.
        SpUser.setAlertStatus(false)
        // Rebuilt only after the token and user are saved; keep this order.
        RetrofitUtils.updateRetrofit()
        // Blocks so the paint config is saved before any screen that reads it is opened.
        SpPaintConfig.savePaintConfig(runBlocking { service().getPaintConfig(user.token) }.resultBody)
        return user
    }

    fun service(): PaintService = RetrofitUtils.getService(PaintService::class.java)

    /** A painting from words asked of the backend as the app asks; its id. */
    fun paint(content: String, style: String = "201", resolution: String = "768:1024"): Int = runBlocking {
        service().tencentAiDraw(SpUser.getToken(), hashMapOf<String, Any>("content" to content, "resolution" to resolution, "style" to style))
    }.resultBody.id

    fun openPaint(position: Int = 0): PaintNewActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PaintNewActivity::class.java)
            .putExtra("PAINT_POSITION", position).putExtra("PAINT_BEAN", PaintBean())
        // setup() takes the activity through create, start, resume and visible.
        return Robolectric.buildActivity(PaintNewActivity::class.java, intent).setup().get()
    }

    inline fun <reified F : Fragment> PaintNewActivity.page(): F {
        // A fragment can be in the manager before its view exists, so the wait also requires the
        // view.
        waitFor { supportFragmentManager.fragments.any { it is F && it.view != null } }
        return supportFragmentManager.fragments.first { it is F } as F
    }

    /** A tap as a user makes it, a while after the last one (the app ignores taps in quick succession). */
    fun click(view: android.view.View) {
        // Only the simulated clock moves. Each click adds 1001 ms, so consecutive clicks are never
        // close together.
        org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(1001))
        view.performClick()
    }

    /** Idles the main looper until done() holds (the stand-in answers over real HTTP). */
    fun waitFor(done: () -> Boolean) {
        // Fifteen seconds of real time. The HTTP replies come on other threads and do not follow
        // the paused looper.
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Gives the HTTP threads time to answer, at 20 ms a round, up to about 750 rounds.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
