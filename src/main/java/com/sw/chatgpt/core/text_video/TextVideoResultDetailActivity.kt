/*
 * Plays a single video whose URL arrives through the intent extra written by start. initView sets
 * the URL, attaches a controller and starts playback; resume, pause and release then follow the
 * screen's lifecycle.
 */
package com.sw.chatgpt.core.text_video

import android.app.Activity
import android.content.Intent
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityTextVideoResultDetailBinding
import com.sw.chatgpt.util.video.MyStandardVideoController

/** Plays one of the user's finished videos (plainest form). */
class TextVideoResultDetailActivity : BaseMvvmActivity<ActivityTextVideoResultDetailBinding, BaseViewModel>() {

    companion object {
        private const val TEXT_VIDEO_RESULT_URL = "TEXT_VIDEO_RESULT_URL"

        @JvmStatic
        fun start(context: Activity, url: String) {
            // The extra key is private to this class, so start is the way to open the screen with
            // a URL.
            context.startActivity(Intent(context, TextVideoResultDetailActivity::class.java).putExtra(TEXT_VIDEO_RESULT_URL, url))
        }
    }

    override fun getLayout(): Int = R.layout.activity_text_video_result_detail

    override fun initIntentData() {
    }

    override fun initData() {
    }

    override fun initView() {
        initTitle("我的视频")
        // A missing extra becomes an empty URL rather than null.
        binding.vvResult.setUrl(intent.getStringExtra(TEXT_VIDEO_RESULT_URL) ?: "")
        val controller = MyStandardVideoController(this)
        controller.addDefaultControlComponent("", false)
        binding.vvResult.setVideoController(controller)
        // start comes after setUrl and setVideoController, so playback begins with both in place.
        binding.vvResult.start()
    }

    override fun initListener() {
    }

    override fun initResume() {
        binding.vvResult.resume()
    }

    override fun onPause() {
        super.onPause()
        binding.vvResult.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.vvResult.release()
    }
}
