/*
 * Draws a 720×1080 invite poster. It has a blue background, the app name and a tagline in white,
 * and a 480 px QR code of the given content on a white frame. The poster is returned as a new
 * ARGB_8888 bitmap.
 */
package com.sw.chatgpt.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.sw.chatgpt.R

/** The invite poster: the app's name and a QR code of the share link on one picture. */
object ShareBitmapUtil {
    private const val WIDTH = 720
    private const val HEIGHT = 1080
    private const val QR_SIZE = 480

    /** The poster for this link, or null when the link cannot be put in a QR code. */
    @JvmStatic
    fun combineBitmap(context: Context, content: String): Bitmap? {
        // QRCodeWriter throws WriterException when the content cannot be encoded, and
        // IllegalArgumentException for empty content. Either case gives null and no poster.
        val matrix = try {
            QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE)
        } catch (e: WriterException) {
            return null
        } catch (e: IllegalArgumentException) {
            return null
        }
        val poster = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(poster)
        canvas.drawColor(Color.rgb(0x59, 0x73, 0xF5))
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = 56f
            textAlign = Paint.Align.CENTER
        }
        // The paint aligns text at its centre, so x = 360 centres it. The y value is the text
        // baseline.
        canvas.drawText(context.getString(R.string.app_name), WIDTH / 2f, 200f, paint)
        paint.textSize = 36f
        canvas.drawText("扫码下载 一起领免费次数", WIDTH / 2f, 280f, paint)
        // left = (720 - 480) / 2 = 120, which centres the code. The white rect reaches 20 px
        // beyond it, at 100..620 × 340..860, as a border.
        val left = (WIDTH - QR_SIZE) / 2
        val top = 360
        canvas.drawRect(left - 20f, top - 20f, left + QR_SIZE + 20f, top + QR_SIZE + 20f, paint)
        // Row-major fill: index it becomes x = it % 480 and y = it / 480. For example, 481 is (1,
        // 1). Set modules are black and the rest white.
        val pixels = IntArray(QR_SIZE * QR_SIZE) { if (matrix.get(it % QR_SIZE, it / QR_SIZE)) Color.BLACK else Color.WHITE }
        canvas.drawBitmap(Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888), left.toFloat(), top.toFloat(), null)
        return poster
    }
}
