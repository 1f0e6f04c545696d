package com.sw.chatgpt.face

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.FaceService
import com.sw.chatgpt.core.video.bean.VideoRecordBean
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.chatgpt.paint.PaintTestSupport
import com.yalantis.ucrop.UCropActivity
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** Face-swap helpers on top of the paint tests' login and waiting: pictures, crops, videos made. */
object FaceTestSupport {
    private val app get() = RuntimeEnvironment.getApplication()

    fun service(): FaceService = RetrofitUtils.getService(FaceService::class.java)

    /** The device's player plays any source as a 10 s clip. */
    fun player() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(10_000, 0) }

    fun picture(name: String): Uri {
        val file = File(app.cacheDir, "$name.jpg")
        // A real 400x500 JPEG is written, so the file decodes as a picture.
        file.outputStream().use { Bitmap.createBitmap(400, 500, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Runs the crop screen the host asked for, as Android would, and hands its result back. */
    fun cropFor(host: Activity) {
        // Takes the crop request the host started for a result.
        val request = shadowOf(host).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        screen.findViewById<android.view.View>(R.id.ucrop_confirm).performClick()
        // Hands the crop screen's result code and data back to the host, as onActivityResult
        // would.
        shadowOf(host).receiveResult(request.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /** A video made for the logged-in user through the backend, as the app asks for one. */
    fun makeVideo(): VideoRecordBean.Item = runBlocking {
        val file = File(picture("face-made").path!!)
        // The face picture is sent as the multipart field "file".
        val part = MultipartBody.Part.createFormData("file", file.name, RequestBody.create(MediaType.parse("image/jpeg"), file))
        val face = service().verifyImg(SpUser.getToken(), part).resultBody
        service().faceVideoFusion(
            SpUser.getToken(), hashMapOf("templateId" to 101, "personImgAddr" to face.personImgAddr!!, "duration" to 10)
        ).resultBody
    }

    /**
     * Looks only in the activity's own fragment manager. Returns null when no such dialog is
     * shown.
     */
    inline fun <reified D : DialogFragment> FragmentActivity.dialog(): D? {
        PaintTestSupport.waitFor { true }
        return supportFragmentManager.fragments.firstOrNull { it is D } as D?
    }

    fun nextStarted(): Intent? = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
}
