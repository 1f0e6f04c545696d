// Stand-in for the SVGA player (not served here): decodes an animation from the app's assets. The
// file must exist; its content is not read (see SVGAVideoEntity).
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    private final Context context;

    public SVGAParser(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Tells the outcome on the main thread, after this call returns, as the real parser does. */
    public void decodeFromAssets(String name, ParseCompletion callback) {
        boolean found;
        try (InputStream in = context.getAssets().open(name)) {
            found = in != null;
        } catch (Exception e) {
            found = false;
        }
        final boolean ok = found;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ok) {
                callback.onComplete(new SVGAVideoEntity(SVGAVideoEntity.DEFAULT_FRAMES, SVGAVideoEntity.DEFAULT_FPS));
            } else {
                callback.onError();
            }
        });
    }
}
