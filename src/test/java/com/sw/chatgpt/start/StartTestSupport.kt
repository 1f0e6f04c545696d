package com.sw.chatgpt.start

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

/** Runs what the main looper holds. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Idles until done (replies of the backend stand-in arrive on other threads). */
fun waitFor(done: () -> Boolean) {
    // At most 400 rounds with 20 ms sleeps, so roughly eight seconds plus idle time before
    // failing.
    repeat(400) {
        // Idles before each check so replies posted to the main looper are applied.
        idle()
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/** Taps a view by id; the clock moves on first, so the screens' repeated-tap guard lets it through. */
fun Activity.tap(id: Int) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(2))
    findViewById<View>(id).performClick()
    idle()
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/** The class names of the activities started since the last call, in the order they were started. */
fun startedActivities(): List<String> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Draining stops at the first null and empties the queue, so each call sees only starts since
    // the last; intents without a component are dropped.
    return generateSequence { app.nextStartedActivity }.mapNotNull { it.component?.className }.toList().reversed()
}

fun startedIntents(): List<Intent> {
    val app = shadowOf(RuntimeEnvironment.getApplication())
    // Same drain as startedActivities, keeping whole intents so their extras can be checked.
    return generateSequence { app.nextStartedActivity }.toList().reversed()
}

/** What the backend stand-in prints while block runs (it "sends" captchas by printing them). */
fun printedBy(block: () -> Unit, until: (String) -> Boolean): String {
    val old = System.out
    val buffer = ByteArrayOutputStream()
    // Autoflush, so prints from other threads are in the buffer when it is read.
    System.setOut(PrintStream(buffer, true, "UTF-8"))
    try {
        block()
        waitFor { until(buffer.toString("UTF-8")) }
    } finally {
        System.setOut(old)
    }
    // Read after the wait, so it holds everything printed up to the final check.
    return buffer.toString("UTF-8")
}
