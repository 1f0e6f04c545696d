package com.sw.chatgpt.textvideo

import android.os.Looper
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.cache.user.UserInfoEntity
import com.sw.chatgpt.core.text_video.TextVideoService
import com.sw.chatgpt.core.text_video.bean.VideoContentItemBean
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.stubserver.Store
import com.sw.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The backend stand-in, a user of it logged in on the app, and videos made for that user. */
object VideoTestSupport {
    val server: StubServer by lazy { AppHost.startServer() }

    const val STORY = "从前有一座山，山里有一座庙，庙里有一个老和尚在给小和尚讲故事。\n讲的是什么故事呢？从前有一座山，山里有一座庙，庙里有个老和尚。"

    /** The device's player plays any source: a 10 s clip, prepared at once. */
    fun player() {
        // 10 000 ms long, with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }
    }

    /** A logged-in user; member makes them a paying member on the backend and in the app. */
    fun login(account: String, member: Boolean = true): Store.User {
        player()
        val user = server.store.login(account, "用户$account", "", 1)
        // Status 2 is a paying member.
        if (member) user.status = 2
        SpUser.saveUserInfo(UserInfoEntity().apply { wxId = account; name = user.name; type = 1 })
        SpUser.setToken(user.token)
        SpUser.setStatus(user.status)
        // The app's copy of the points is taken now; later changes to user.userPoint reach the app
        // only through a fetch.
        SpUser.setUserPoint(user.userPoint)
        return user
    }

    /** Each state of a video lasts this long on the backend (0: done at once). */
    fun stepMs(ms: Long) {
        // A system property outlives the test: a test that does not set it keeps what the test
        // before it set.
        System.setProperty("stub.video.stepMs", ms.toString())
    }

    /** A draft video of the logged-in user, not started yet; its id. */
    fun draftVideo(): Int = runBlocking {
        RetrofitUtils.getService(TextVideoService::class.java)
            .saveVideoInfo(SpUser.getToken(), hashMapOf("content" to STORY, "styleId" to 1)).resultBody.id
    }

    /** A video of the logged-in user whose making has started; its id. */
    fun startVideo(draftId: Int = draftVideo()): Int = runBlocking {
        RetrofitUtils.getService(TextVideoService::class.java).saveVideoContentSections(
            SpUser.getToken(), hashMapOf("id" to draftId, "sections" to arrayListOf(VideoContentItemBean(STORY)))
        ).resultBody.id
    }

    /** Idles the main looper until done() holds (the stand-in's replies come over real HTTP). */
    fun waitFor(done: () -> Boolean) {
        // Gives up after 10 s of real time.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Runs main-thread work that replies have posted.
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            // Lets the HTTP threads deliver before the next try.
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
