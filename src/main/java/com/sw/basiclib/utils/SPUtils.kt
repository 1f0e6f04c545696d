package com.sw.basiclib.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import kotlin.jvm.JvmStatic

/**
 * Key-value cache in one SharedPreferences file. The value type decides how it is stored, and a
 * read passes a default of the type that was stored: get("count", 0) reads an Int, get("name", "")
 * a String. Reading a key with a default of another type throws ClassCastException.
 *
 * init is called once with any Context, normally from Application.onCreate. Before that the
 * current Application is used if the process has one, so reads and writes made that early still
 * land in the same file.
 */
object SPUtils {
    private const val FILE_NAME = "share_data"

    private var mContext: Context? = null

    @JvmStatic
    fun init(context: Context) {
        // Keeps the application context so a passed Activity is not held; the passed context is
        // used when applicationContext is null.
        mContext = context.applicationContext ?: context
    }

    /**
     * Stores value under key. String, Int, Boolean, Long and Float keep their type; null removes the
     * key; any other object is stored as its toString text.
     */
    @JvmStatic
    fun put(key: String, value: Any?) {
        val editor = sp().edit()
        when (value) {
            // Removing the key means a later get returns its default again.
            null -> editor.remove(key)
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            else -> editor.putString(key, value.toString())
        }
        // apply writes to disk in the background, but the in-memory value changes at once, so a
        // get right after sees it.
        editor.apply()
    }

    /**
     * Returns the value stored under key, or defaultValue when there is none. The type of
     * defaultValue picks the reader; a default of any other type is read as a String.
     */
    @JvmStatic
    fun get(key: String, defaultValue: Any): Any? {
        val sp = sp()
        // defaultValue is non-null, so its type always picks the reader. An Int stored under a key
        // read with a Long default throws.
        return when (defaultValue) {
            is String -> sp.getString(key, defaultValue)
            is Int -> sp.getInt(key, defaultValue)
            is Boolean -> sp.getBoolean(key, defaultValue)
            is Long -> sp.getLong(key, defaultValue)
            is Float -> sp.getFloat(key, defaultValue)
            else -> sp.getString(key, defaultValue.toString())
        }
    }

    @JvmStatic
    fun remove(key: String) {
        sp().edit().remove(key).apply()
    }

    private fun sp(): SharedPreferences {
        // Looked up on every call, so an init made after the first use takes over from there.
        val context = mContext ?: currentApplication()
            ?: throw IllegalStateException("SPUtils.init(context) has not been called")
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * The process's Application, looked up each time rather than kept, so a later init or a new
     * Application is always the one used.
     */
    @SuppressLint("PrivateApi")
    private fun currentApplication(): Context? = try {
        // A hidden platform method reached by reflection; any failure gives null, which leads to
        // the IllegalStateException above.
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as? Context
    } catch (e: Exception) {
        null
    }
}
