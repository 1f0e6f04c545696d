/*
 * Plays one video whose URL arrives as an intent extra, and lets the user ask for a matching
 * AI-created video. start() puts the URL into the intent and initIntentData reads it back.
 * initView then gives it to the vvCourse player and starts playback at once. The confirm button
 * calls VideoDetailsViewModel.getAICreate(). The observer on getAICreateResult either opens
 * MyVideoRecordActivity and closes this screen, or shows an error toast. The player follows the
 * lifecycle: resumed in initResume, paused in onPause and released in onDestroy.
 */
package com.sw.textvideo.core.video

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sw.chatgpt.R
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.core.feedback.FeedbackActivity
import com.sw.chatgpt.core.text_video.MyVideoRecordActivity
import com.sw.chatgpt.databinding.ActivityVideoDetailBinding
import com.sw.chatgpt.util.video.MyStandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView

/**
 * 视频预览页面
 */
class VideoDetailActivity : BaseMvvmActivity<ActivityVideoDetailBinding, VideoDetailsViewModel>() {
    /**
     * Empty until initIntentData copies the extra in; initView reads it, so initView must run
     * after initIntentData.
     */
    private var videoUrl = ""


    override fun getLayout(): Int {
        return R.layout.activity_video_detail
    }

    override fun initResume() {
        binding.vvCourse.resume()
    }

    override fun initData() {

    }

    override fun initIntentData() {
        // The !! throws if the extra is absent, so launch this screen through start(), which
        // always sets it.
        videoUrl = intent.getStringExtra(VIDEO_DETAIL_URL)!!
    }

    override fun initView() {
        binding.vvCourse.setUrl(videoUrl)
        val controller = MyStandardVideoController(this)
        controller.addDefaultControlComponent("", false)
        binding.vvCourse.setVideoController(controller)
        binding.vvCourse.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayerStateChanged(playerState: Int) {
            }

            override fun onPlayStateChanged(playState: Int) {
            }
        })
        binding.vvCourse.start()
        // Hides the controller overlay right after playback starts, so the video opens without its
        // controls showing.
        controller.hide()
        binding.toolbar.tvToolbarRecord.text = "举报"
        binding.toolbar.tvToolbarRecord.setTextSize(14f)
    }

    override fun initListener() {
        binding.toolbar.tvToolbarRecord.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                startActivity(FeedbackActivity::class.java)
            }
        })
        binding.tvVideoConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                viewModel.getAICreate()
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAICreateResult.observe(this) {
            // On true this screen finishes after opening the record list, so going back does not
            // return here. On false the user stays and can press confirm again.
            if (it) {
                showToast("同款视频创建成功，稍后在我的作品中查看")
                startActivity(MyVideoRecordActivity::class.java)
                this.finish()
            } else {
                showToast("生成失败，请稍后重试")
            }
        }
    }


    override fun onPause() {
        super.onPause()
        binding.vvCourse.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released only here; onPause just pauses it so initResume can continue
        // playback.
        binding.vvCourse.release()
    }

    companion object {
        private const val VIDEO_DETAIL_URL = "VIDEO_DETAIL_URL"
        @JvmStatic
        fun start(context: Activity, url: String) {
            context.startActivity(
                Intent(context, VideoDetailActivity::class.java).putExtra(
                    VIDEO_DETAIL_URL,
                    url
                )
            )
        }
    }

}
