/*
 * Drives the picture-to-painting flow from start to finish. A picture is handed to the picture
 * page as the picker's return, and the page asks for a crop. The real crop screen is run and its
 * result is fed back, then the crop is uploaded. A style and a size are chosen and the painting is
 * confirmed. The test ends when the result screen starts and the backend has taken one draw from
 * the user's limit.
 */
package com.sw.chatgpt.paint

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.draw.PicturePaintFragment
import com.sw.chatgpt.core.paint.paint.PaintResultActivity
import com.sw.chatgpt.paint.PaintTestSupport.login
import com.sw.chatgpt.paint.PaintTestSupport.openPaint
import com.sw.chatgpt.paint.PaintTestSupport.page
import com.sw.chatgpt.paint.PaintTestSupport.waitFor
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PicturePaintTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Writes a blank JPEG of the given size into the cache folder and returns its file URI. The
     * size is part of the name, so pictures of different sizes don't overwrite each other.
     */
    private fun picture(w: Int, h: Int): Uri {
        val file = File(app.cacheDir, "picked-${w}x$h.jpg")
        file.outputStream().use { Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** Runs the crop screen on the request as Android would; its result. */
    private fun crop(request: Intent): Pair<Int, Intent?> {
        // setup() takes the crop screen through create, start and resume, so its confirm button
        // exists and can be tapped.
        val screen = Robolectric.buildActivity(UCropActivity::class.java, request).setup().get()
        screen.findViewById<android.view.View>(R.id.ucrop_confirm).performClick()
        return Pair(shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
    }

    /**
     * Sets inJustDecodeBounds so only the bounds are read, without decoding pixels, and returns
     * outWidth paired with outHeight.
     */
    private fun size(file: File) = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        .also { o -> file.inputStream().use { BitmapFactory.decodeStream(it, null, o) } }.let { Pair(it.outWidth, it.outHeight) }

    @Test
    fun aPickedPictureIsCroppedUploadedAndPainted() {
        val user = login("picture")
        val activity = openPaint(position = 1)
        val page = activity.page<PicturePaintFragment>()
        // The style list must be loaded first, because the loop below taps its first item.
        waitFor { page.adapterStyle.itemCount > 0 }
        // Hands the page a 2000×1000 picture as an activity result under request code 10086, the
        // way the picker returns it.
        page.onActivityResult(10086, Activity.RESULT_OK, Intent().setData(picture(2000, 1000)))
        // The page must answer by starting the crop screen for a result under UCrop's request
        // code.
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, request.requestCode)
        val (code, result) = crop(request.intent)
        assertEquals(Activity.RESULT_OK, code)
        // Delivers the crop screen's result code and data to the activity for the request it
        // started.
        shadowOf(activity).receiveResult(request.intent, code, result)
        // The 2000×1000 picture comes back as a 900×450 cropImage.jpeg in the cache folder,
        // keeping its 2:1 shape.
        assertEquals(Pair(900, 450), size(File(app.cacheDir, "cropImage.jpeg")))
        // The upload goes over HTTP, so the test idles until the page holds the uploaded image's
        // URL.
        waitFor { page.uploadImgUrl.isNotEmpty() }

        for (rv in listOf(page.binding.rvPaintStyle, page.binding.rvPaintSize)) {
            // The lists are never laid out on a real screen. Measuring and laying them out at
            // 1080×800 creates the view holders the tap needs; without this,
            // findViewHolderForAdapterPosition returns null.
            rv.measure(0, 0); rv.layout(0, 0, 1080, 800)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        }
        page.binding.tvPaintConfirm.performClick()
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(PaintResultActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // One painting takes the draw limit from the 3 given at login down to 2.
        assertEquals(2, user.drawLimit)
    }
}
