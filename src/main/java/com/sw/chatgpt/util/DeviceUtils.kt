package com.sw.chatgpt.util

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import android.text.TextUtils
import com.sw.basiclib.utils.SPUtils
import java.util.Random
import java.util.UUID

/**
 * The device's id, which the guest login uses as its account, and a made-up user name for it.
 */
object DeviceUtils {
    private const val DEVICE_ID = "device_id"

    /**
     * The system's ANDROID_ID; where there is none, an id made once and kept, so the guest account
     * stays the same across launches.
     */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceId(context: Context): String {
        // ANDROID_ID can be null or empty; either case falls through to the kept id.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!TextUtils.isEmpty(androidId)) {
            return androidId
        }
        var id = SPUtils.get(DEVICE_ID, "") as String
        if (TextUtils.isEmpty(id)) {
            // This leaves 32 hex digits once the dashes are dropped; it is stored so later
            // launches reuse it.
            id = UUID.randomUUID().toString().replace("-", "")
            SPUtils.put(DEVICE_ID, id)
        }
        return id
    }

    /** A new user name: "用户" and eight random digits. */
    @JvmStatic
    fun genUid(): String {
        val random = Random()
        val sb = StringBuilder("用户")
        // Any digit can come out, a leading 0 included, so the name always has eight digits, as in
        // 用户04718203.
        repeat(8) { sb.append(random.nextInt(10)) }
        return sb.toString()
    }
}
