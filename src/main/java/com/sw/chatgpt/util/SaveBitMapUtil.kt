package com.sw.chatgpt.util

import android.content.Context
import android.media.MediaScannerConnection
import android.os.Environment
import android.os.Handler
import android.os.Looper
import com.lanrotro.toast.ToastUtil
import com.sw.chatgpt.http.HttpConfig
import okhttp3.Request
import java.io.File

/**
 * Saves pictures and videos from the network to the phone's gallery folders (Pictures, Movies),
 * downloading on a worker thread and telling the outcome on the main thread.
 */
object SaveBitMapUtil {

    interface SaveListener {
        fun startSave()
        fun saveSuccess()
        fun saveFail()
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /** Saves the picture at url as name.jpg in Pictures and toasts the outcome. */
    @JvmStatic
    fun returnBitMap(url: String?, context: Context, name: String?) {
        // The application context is used, so the worker thread never holds the calling activity.
        val app = context.applicationContext
        Thread {
            // Without a name, the current milliseconds name the file; a file saved under the same
            // name is overwritten.
            val file = download(app, url, Environment.DIRECTORY_PICTURES, "${name ?: System.currentTimeMillis()}.jpg")
            // Toasts have to be shown on the main thread, hence the post.
            mainHandler.post { ToastUtil.show(if (file != null) "保存成功" else "保存失败，请稍后重试") }
        }.start()
    }

    /** Saves the video at url in Movies, telling the listener when it starts and how it ends. */
    @JvmStatic
    fun downloadAndZip(context: Context, url: String?, listener: SaveListener) {
        val app = context.applicationContext
        // startSave runs on the caller's thread, before the download begins.
        listener.startSave()
        Thread {
            val file = download(app, url, Environment.DIRECTORY_MOVIES, "${System.currentTimeMillis()}.mp4")
            mainHandler.post { if (file != null) listener.saveSuccess() else listener.saveFail() }
        }.start()
    }

    private fun download(context: Context, url: String?, folder: String, fileName: String): File? {
        // A null or empty url fails without a request; every failure comes back as null.
        if (url.isNullOrEmpty()) return null
        return try {
            @Suppress("DEPRECATION")
            val dir = Environment.getExternalStoragePublicDirectory(folder)
            dir.mkdirs()
            val file = File(dir, fileName)
            // execute blocks, so this runs only on the worker threads; it uses HttpConfig's client
            // and its timeouts.
            HttpConfig.client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                val body = response.body()
                // It returns before any write, so an HTTP error or a missing body leaves no file
                // behind.
                if (!response.isSuccessful || body == null) return null
                file.outputStream().use { body.byteStream().copyTo(it) }
            }
            // The scan adds the new file to the media store, so the gallery shows it.
            MediaScannerConnection.scanFile(context, arrayOf(file.absolutePath), null, null)
            file
        } catch (e: Exception) {
            null
        }
    }
}
