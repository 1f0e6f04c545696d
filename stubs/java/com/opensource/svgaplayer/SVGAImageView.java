// Stand-in for the SVGA player (not served here): the view that plays an animation. It draws
// nothing of its own (its background shows); it steps through the frames in real time (a timer
// thread posts each frame to the main thread) and reports each step, each repeat and the end to its
// callback on the main thread as the real view does.
// Layout attributes (res-auto): autoPlay starts a loop of the default length when the view is
// attached; loopCount is the number of loops, 0 for endless.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class SVGAImageView extends ImageView {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private static final ScheduledExecutorService TIMER = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "svga-timer");
        t.setDaemon(true);
        return t;
    });

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ScheduledFuture<?> timer;
    private SVGACallback callback;
    private SVGAVideoEntity videoItem;
    private int loops;
    private boolean autoPlay;
    private int frame;
    private int loopsDone;
    private boolean running;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (!running || videoItem == null) {
                return;
            }
            int frames = Math.max(1, videoItem.getFrames());
            frame++;
            if (frame >= frames) {
                loopsDone++;
                if (loops > 0 && loopsDone >= loops) {
                    halt();
                    frame = frames - 1;
                    if (callback != null) {
                        callback.onFinished();
                    }
                    return;
                }
                frame = 0;
                if (callback != null) {
                    callback.onRepeat();
                }
            }
            if (callback != null) {
                callback.onStep(frame, (frame + 1) / (double) frames);
            }
        }
    };

    public SVGAImageView(Context context) {
        this(context, null);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            autoPlay = attrs.getAttributeBooleanValue(APP_NS, "autoPlay", false);
            loops = attrs.getAttributeIntValue(APP_NS, "loopCount", 0);
        }
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
    }

    public void startAnimation() {
        if (videoItem == null) {
            videoItem = new SVGAVideoEntity(SVGAVideoEntity.DEFAULT_FRAMES, SVGAVideoEntity.DEFAULT_FPS);
        }
        halt();
        frame = 0;
        play();
    }

    private void play() {
        loopsDone = 0;
        running = true;
        long period = 1000L / Math.max(1, videoItem.getFPS());
        timer = TIMER.scheduleAtFixedRate(() -> handler.post(tick), period, period, TimeUnit.MILLISECONDS);
    }

    private void halt() {
        running = false;
        if (timer != null) {
            timer.cancel(false);
            timer = null;
        }
        handler.removeCallbacks(tick);
    }

    /** Stops on the frame given; play goes on from there. */
    public void stepToFrame(int frame, boolean play) {
        halt();
        this.frame = frame;
        if (play) {
            if (videoItem == null) {
                videoItem = new SVGAVideoEntity(SVGAVideoEntity.DEFAULT_FRAMES, SVGAVideoEntity.DEFAULT_FPS);
            }
            play();
        }
    }

    public void stopAnimation() {
        halt();
    }

    public void clear() {
        stopAnimation();
        videoItem = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoPlay && !running) {
            startAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
