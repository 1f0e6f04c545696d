/*
 * Works out the distribution channel name. It starts from a cached value read from the
 * UMENG_CHANNEL manifest metadata, which defaults to "android". A channel that the Walle reader
 * finds in the APK replaces it. For certain channels, the result is then swapped for a Kuaishou
 * channel or for a value stored by SpCheckRelation. Sub channels come from SpCheckRelation, from
 * VasDolly for "qq", or from HumeSDK for "bytedance". All state lives in this object, so init must
 * run before the no-argument getters.
 */
package com.sw.basiclib.utils

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils
import com.bytedance.hume.readapk.HumeSDK
import com.kwai.monitor.payload.TurboHelper
import com.meituan.android.walle.WalleChannelReader
import com.sw.basiclib.analysis.check_relation.SpCheckRelation
import com.tencent.vasdolly.helper.ChannelReaderUtil
import kotlin.jvm.JvmStatic

object ChannelHelper {

    /**
     * Set only by init; while it is null, the no-argument getters return their defaults, "android"
     * and empty.
     */
    private var mContext: Context? = null

    /**
     * Cached between calls: the manifest lookup runs only while it is empty, but each getChannel
     * call may overwrite it with the APK channel.
     */
    private var CHANNEL = ""

    @JvmStatic
    fun init(context: Context) {
        mContext = context
    }

    @JvmStatic
    fun getChannel(): String {
        return mContext?.let { getChannel(it) } ?: "android"
    }

    @JvmStatic
    fun getSubChannel(): String {
        return mContext?.let { getSubChannel(it) } ?: ""
    }

    @JvmStatic
    private fun getKsSubChannel(context: Context): String {
        var result = ""
        try {
            if (TextUtils.equals("kuaishou", CHANNEL)) {
                result = TurboHelper.getChannel(context)
            }
        } catch (e: Exception) {
            return ""
        }
        return result
    }

    @JvmStatic
    fun getChannel(context: Context): String {
        if (TextUtils.isEmpty(CHANNEL)) {
            val packageManager: PackageManager = context.packageManager
            val applicationInfo = packageManager.getApplicationInfo(
                getPackName(context), PackageManager.GET_META_DATA
            )
            // A missing key or metadata bundle leaves CHANNEL empty, so the "android" default applies.
            CHANNEL = applicationInfo.metaData?.getString("UMENG_CHANNEL").orEmpty()
        }
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = "android"
        }
        // A channel written into the APK by Walle takes priority over the manifest value; null or
        // empty leaves the cached value unchanged.
        val apkChannel = WalleChannelReader.getChannel(context)
        if (apkChannel != null && !TextUtils.isEmpty(apkChannel)) {
            CHANNEL = apkChannel
        }
        // For kuaishou, a non-empty Kuaishou channel is returned in place of the cached name,
        // which stays "kuaishou".
        if (TextUtils.equals("kuaishou", CHANNEL)) {
            if (!TextUtils.isEmpty(getKsSubChannel(context))) {
                return getKsSubChannel(context)
            }
        }
        if (TextUtils.equals("vivo", CHANNEL) || TextUtils.equals("huawei", CHANNEL)
            || TextUtils.equals("oppo", CHANNEL) || TextUtils.equals(
                "xiaomi",
                CHANNEL
            ) || TextUtils.equals("qq", CHANNEL) || TextUtils.equals(
                "honor",
                CHANNEL
            )
        ) {
            // Example: if the manifest and APK both give "huawei", a non-empty stored channel is
            // returned; otherwise "huawei" is returned.
            val storedChannel = SpCheckRelation.getChannel()
            if (!TextUtils.isEmpty(storedChannel)) {
                return storedChannel
            }
        }
        return CHANNEL
    }

    @JvmStatic
    fun getSubChannel(context: Context): String {
        // Reads the cached CHANNEL directly, so the result depends on an earlier getChannel call
        // having filled it.
        if (TextUtils.equals("vivo", CHANNEL) || TextUtils.equals("huawei", CHANNEL)
            || TextUtils.equals("oppo", CHANNEL) || TextUtils.equals(
                "xiaomi",
                CHANNEL
            ) || TextUtils.equals("qq", CHANNEL)
            || TextUtils.equals("honor", CHANNEL)
        ) {
            val subChannel = SpCheckRelation.getChildChannel()
            if (!TextUtils.isEmpty(subChannel) && TextUtils.equals("bytedance", getChannel())) {
                return subChannel
            }
        }
        try {
            if (TextUtils.equals("qq", getChannel(context))) {
                val channel = ChannelReaderUtil.getChannel(context)
                // VasDolly's null and the literal string "null" both map to an empty sub channel.
                if (channel == null || TextUtils.equals("null", channel)) {
                    return ""
                }
                return channel
            } else if (TextUtils.equals("bytedance", getChannel(context))) {
                return HumeSDK.getChannel(context)
            }
        } catch (e: Exception) {
            return ""
        }
        return ""
    }

    fun getPackName(context: Context): String {
        val packageManager = context.packageManager
        return try {
            val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
            packageInfo.packageName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            ""
        }
    }
}
