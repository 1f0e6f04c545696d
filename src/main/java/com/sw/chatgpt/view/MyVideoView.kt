package com.sw.chatgpt.view

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * A video of the app's own (the guide's), played in a VideoView: looped or not, with sound or
 * muted, started and stopped by its screen.
 */
class MyVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val videoView = VideoView(context)
    private var loop = false
    private var volume = true

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        // Loop and volume are applied when the video is prepared, so set them before setVideoUri.
        videoView.setOnPreparedListener { player ->
            player.isLooping = loop
            // The volume is only ever full or muted, never anything between.
            val level = if (volume) 1f else 0f
            player.setVolume(level, level)
        }
    }

    fun setLoop(loop: Boolean): MyVideoView {
        this.loop = loop
        return this
    }

    /** true plays the sound, false mutes it. */
    fun setVolume(volume: Boolean): MyVideoView {
        this.volume = volume
        return this
    }

    fun setVideoUri(uri: String): MyVideoView {
        videoView.setVideoURI(Uri.parse(uri))
        return this
    }

    fun start() {
        videoView.start()
    }

    /** Stops at the start, ready to play again. */
    fun stop() {
        // Pausing and seeking, rather than stopping, keep the prepared video, so start plays it
        // again from 0.
        videoView.pause()
        videoView.seekTo(0)
    }
}
