// Stands in for the Hume SDK (com.bytedance.hume.readapk), ByteDance's attribution SDK, which no
// Maven registry serves. This is a plain stand-in: it reads nothing and always answers "", which
// ChannelHelper treats as "no sub-channel".
package com.bytedance.hume.readapk;

import android.content.Context;

public final class HumeSDK {
    private HumeSDK() {
    }

    /** The ByteDance sub-channel; always "" here. */
    public static String getChannel(Context context) {
        return "";
    }
}
