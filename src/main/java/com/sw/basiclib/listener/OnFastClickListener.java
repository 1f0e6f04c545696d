package com.sw.basiclib.listener;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that drops repeated taps: onViewClick runs for a click only when at least
 * MIN_CLICK_INTERVAL ms have passed since the last click it let through, so a double tap opens one
 * screen or sends one request. The first click always goes through. Each instance keeps its own
 * time, so two views with two listeners do not block each other.
 *
 * Written in Java so subclasses may declare the view parameter as View or View?.
 */
public abstract class OnFastClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_INTERVAL = 1000L;

    private long lastClickTime;
    private boolean clicked;

    @Override
    public final void onClick(View v) {
        // Elapsed time since boot, so changing the wall clock neither blocks nor releases clicks.
        long now = SystemClock.elapsedRealtime();
        // lastClickTime starts at 0 and elapsedRealtime can be under 1000 just after boot, so
        // clicked lets the first tap through.
        if (clicked && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return;
        }
        clicked = true;
        // Only clicks that pass restart the window. Taps every 600 ms go through at 0, 1200 and
        // 2400.
        lastClickTime = now;
        onViewClick(v);
    }

    public abstract void onViewClick(View view);
}
