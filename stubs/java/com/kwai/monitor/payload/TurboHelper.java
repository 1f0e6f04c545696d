// Stands in for the Kwai monitor SDK's TurboHelper (com.kwai.monitor.payload), Kuaishou's
// attribution SDK, which no Maven registry serves. This is a plain stand-in: it reads nothing and
// always answers "", which ChannelHelper treats as "no Kuaishou sub-channel".
package com.kwai.monitor.payload;

import android.content.Context;

public final class TurboHelper {
    private TurboHelper() {
    }

    /** The Kuaishou sub-channel; always "" here. */
    public static String getChannel(Context context) {
        return "";
    }
}
