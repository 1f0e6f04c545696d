// Stand-in for the SVGA player (not served here): a decoded animation. The stand-in renderer does
// not read the file's shapes; it keeps the animation's length so playback times like the real one.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    /** A loop of 30 frames at 15 frames a second, as the player's animations here run. */
    public static final int DEFAULT_FRAMES = 30;
    public static final int DEFAULT_FPS = 15;

    private final int frames;
    private final int fps;

    public SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
