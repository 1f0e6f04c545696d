package com.sw.chatgpt.core.paint.draw.cache

import com.google.gson.Gson
import com.sw.basiclib.utils.SPUtils
import com.sw.chatgpt.core.paint.draw.bean.PaintConfigBean

/**
 * Cache of the points price list (PaintConfigBean), saved when getPaintConfig answers.
 */
object SpPaintConfig {
    private const val PAINT_CONFIG = "paint_config"
    private val gson = Gson()

    @JvmStatic
    fun savePaintConfig(bean: PaintConfigBean?) {
        // A null bean is saved as an empty one, so the stored JSON is never empty after the first
        // save.
        SPUtils.put(PAINT_CONFIG, gson.toJson(bean ?: PaintConfigBean()))
    }

    /** The points a creation of this type (and model name, "" for any) costs; 0 before the list came. */
    @JvmStatic
    fun getScoreConsume(type: Int, name: String): Int {
        val json = SPUtils.get(PAINT_CONFIG, "") as String
        if (json.isEmpty()) return 0
        val items = gson.fromJson(json, PaintConfigBean::class.java).list ?: return 0
        // An empty name takes the type's first item whatever its model, e.g. type 1 with ""
        // matches the first type-1 entry.
        val item = items.firstOrNull { it.type == type && (name.isEmpty() || it.name == name) }
        return item?.score ?: 0
    }
}
