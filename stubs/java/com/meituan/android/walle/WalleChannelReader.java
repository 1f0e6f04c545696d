// Stands in for Walle's channel reader (com.meituan.android.walle:library, WalleChannelReader),
// which no Maven registry serves. Like the original it reads the channel that Walle's packaging
// step writes into the APK Signing Block of the installed APK: a JSON object stored under block
// id 0x71777777, whose "channel" entry is the channel (the block is read by the VasDolly stand-in's
// reader, the same format). Only the member the app calls is here.
package com.meituan.android.walle;

import android.content.Context;

import com.tencent.vasdolly.helper.ChannelReaderUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;

public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;
    private static final String CHANNEL_KEY = "channel";

    private WalleChannelReader() {
    }

    /**
     * The channel packed into this app's APK, or null when the APK cannot be read, has no APK
     * Signing Block, has no Walle block in it, or the block has no "channel".
     */
    public static String getChannel(Context context) {
        String apkPath = context.getApplicationInfo().sourceDir;
        if (apkPath == null) {
            return null;
        }
        byte[] value = ChannelReaderUtil.ApkSigningBlock.findValue(new File(apkPath), CHANNEL_BLOCK_ID);
        if (value == null) {
            return null;
        }
        try {
            JSONObject info = new JSONObject(new String(value, StandardCharsets.UTF_8));
            return info.has(CHANNEL_KEY) ? info.getString(CHANNEL_KEY) : null;
        } catch (JSONException e) {
            return null;
        }
    }
}
