// Stand-in for the SVGA player (not served here): the callback of SVGAImageView's playback.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    default void onStep(int frame, double percentage) {
    }
}
