package com.sw.chatgpt.util

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import java.io.File

/**
 * Loads pictures into ImageViews through Glide, and measures picture files.
 */
object ImageUtils {

    @JvmStatic
    fun loadImg(view: ImageView, url: String?) {
        Glide.with(view).load(url).into(view)
    }

    /** Loads a resource without the memory or disk cache, so a swapped picture always shows anew. */
    @JvmStatic
    fun loadImgNoCache(view: ImageView, resId: Int) {
        // With both caches skipped, every call decodes the resource again.
        Glide.with(view).load(resId).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).into(view)
    }

    /** A painting's thumbnail, cropped to fill its view. */
    @JvmStatic
    fun loadImgPaint(view: ImageView, url: String?) {
        Glide.with(view).load(url).centerCrop().into(view)
    }

    @JvmStatic
    fun loadCornersImage(view: ImageView, url: String?, radius: Float) {
        // Glide's RoundedCorners rejects a radius of 0 or less, so the radius is raised to at
        // least 1; 8.9f becomes 8.
        Glide.with(view).load(url).transform(CenterCrop(), RoundedCorners(radius.toInt().coerceAtLeast(1))).into(view)
    }

    /** The size in bytes of the file at path, 0 when there is none. */
    @JvmStatic
    fun calculateImageSize(path: String?): Long {
        // A directory or a missing path also gives 0, through the isFile check.
        if (path == null) return 0L
        val file = File(path)
        return if (file.isFile) file.length() else 0L
    }
}
