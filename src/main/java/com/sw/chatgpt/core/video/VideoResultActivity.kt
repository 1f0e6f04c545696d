/*
 * Starts the making of one face-swap video and plays it once done. start packs the template id,
 * the accepted face photo's address and the length in seconds into the Intent. initData passes
 * them to VideoChangeFaceViewModel.faceVideoFusion, and the observer turns the answer into a
 * status line and, on success, into playback on vvResult. The player follows the activity: it
 * resumes in initResume, pauses in onPause and is released in onDestroy.
 */
package com.sw.chatgpt.core.video

import android.app.Activity
import android.content.Intent
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityVideoResultBinding
import com.sw.chatgpt.util.video.MyStandardVideoController

/** Makes the face-swap video (template, face photo, length) on the backend and plays it. */
class VideoResultActivity : BaseMvvmActivity<ActivityVideoResultBinding, VideoChangeFaceViewModel>() {
    companion object {
        private const val TEMPLATE_ID = "TEMPLATE_ID"
        private const val URL = "URL"
        private const val DURATION = "DURATION"

        @JvmStatic
        fun start(context: Activity, templateId: Int, url: String, duration: Int) {
            context.startActivity(Intent(context, VideoResultActivity::class.java).apply {
                putExtra(TEMPLATE_ID, templateId)
                putExtra(URL, url)
                putExtra(DURATION, duration)
            })
        }
    }

    override fun getLayout(): Int = R.layout.activity_video_result
    override fun initIntentData() {}
    override fun initData() {
        // Missing extras are not caught here; they go out as template 0, an empty address and
        // length 0.
        viewModel.faceVideoFusion(
            intent.getIntExtra(TEMPLATE_ID, 0), intent.getStringExtra(URL) ?: "", intent.getIntExtra(DURATION, 0)
        )
    }

    override fun initView() {
        initToolBar()
        initTitle("AI换脸")
        binding.tvStatus.text = "视频生成中..."
    }

    override fun initListener() {
        binding.tvRecord.setOnClickListener { startActivity(VideoRecordActivity::class.java) }
    }

    override fun initResume() {
        binding.vvResult.resume()
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.faceVideoFusionResult.observe(this) {
            // A null answer means the view model has already shown the error through showError.
            // Only the status text changes, and the player is never given a URL.
            if (it == null) {
                binding.tvStatus.text = "生成失败，请稍后重试"
                return@observe
            }
            binding.tvStatus.text = "生成完成"
            // The URL and the controller are both set before start, which then begins playback of
            // videoUrl.
            binding.vvResult.setUrl(it.videoUrl)
            val controller = MyStandardVideoController(this)
            controller.addDefaultControlComponent("", false)
            binding.vvResult.setVideoController(controller)
            binding.vvResult.start()
        }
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
