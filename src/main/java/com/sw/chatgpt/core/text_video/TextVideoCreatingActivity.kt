/*
 * Shows the progress screen for one text-video job and polls its status until the job ends. The
 * job id comes in through the intent built by start, initView sends the first queryVideoInfoById,
 * and each result delivered to queryVideoInfoByIdResult updates the queue line and the status
 * text. For statuses 1 to 3 the one shared timer is armed to query again after 30 seconds, so the
 * observer and the timer form a loop. The loop ends on status 0, status 4, a null or unlisted
 * status, or onDestroy. On status 4 the screen hands videoUrl to TextVideoResultActivity and
 * closes itself.
 */
package com.sw.chatgpt.core.text_video

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.VideoRecordActivity
import com.sw.chatgpt.databinding.ActivityTextVideoCreatingBinding
import com.sw.textvideo.core.text_video.helper.TextVideoProgressHelper
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

class TextVideoCreatingActivity : BaseMvvmActivity<ActivityTextVideoCreatingBinding, TextVideoViewModel>() {

    companion object {
        private const val TEXT_VIDEO_CREATING_ID = "TEXT_VIDEO_CREATING_ID"

        @JvmStatic
        fun start(context: Activity, id: Int) {
            val intent = Intent(context, TextVideoCreatingActivity::class.java)
            intent.putExtra(TEXT_VIDEO_CREATING_ID, id)
            context.startActivity(intent)
        }
    }

    private var id: Int = 0
    /**
     * Runs for 30 * 1000 = 30000 ms with a 1000 ms tick, but only onFinish does anything, so each
     * start delays the next status query by 30 seconds. The same instance is reused for every
     * polling round, and each round sets a new listener in place of the previous one.
     */
    private var timer = CountDownTimerSupport(30 * 1000L, 1000L)

    override fun initIntentData() {
        // Falls back to 0 when the extra is missing; initView reads id, so this must run before
        // it.
        id = intent.getIntExtra(TEXT_VIDEO_CREATING_ID, 0)
    }

    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(this, binding.flPadding)
        TextVideoProgressHelper(this, binding.toolbarStatus, 2)
        // Only the first status query is sent from here; every later one comes from the timer's
        // onFinish.
        viewModel.queryVideoInfoById(id)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                finish()
            }
        })

        binding.tvCreatingBackRecord.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // This screen stays in the back stack without finishing, so its timer is not reset
                // and polling goes on.
                startActivity(VideoRecordActivity::class.java)
            }
        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.queryVideoInfoByIdResult.observe(this) {
            it?.let {
                try {
                    // The queue text is shown only when waitCount is non-null and non-empty, and
                    // later results never hide it again. Any exception in this block is dropped,
                    // so the status switch below still runs.
                    if (it.data?.waitCount?.isNotEmpty() == true) {
                        binding.tvLineUp.visibility = View.VISIBLE
                        binding.tvLineUp.text = "排队中，前方还有" + it.data?.waitCount + "个作品等待制作"
                    }
                } catch (e: Exception) {
                }
                // While the video is still being made, query the status again once the countdown ends
                when (it.data?.status) {
                    // Status 0 sets the text and arms no timer, which stops polling; a null or
                    // unlisted status also leaves the timer idle.
                    0 -> {
                        binding.tvConfirm.text = "生成失败，请返回重试"
                    }
                    // Statuses 1, 2 and 3 differ only in their label, and each one arms the timer
                    // so the next query follows 30 seconds after this result.
                    1 -> {
                        binding.tvConfirm.text = "分镜绘图中..."
                        timer.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onCancel() {}

                            override fun onFinish() {
                                viewModel.queryVideoInfoById(id)
                            }

                        })
                        timer.start()
                    }
                    2 -> {
                        binding.tvConfirm.text = "视频绘制中..."
                        timer.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onCancel() {}

                            override fun onFinish() {
                                viewModel.queryVideoInfoById(id)
                            }

                        })
                        timer.start()
                    }
                    3 -> {
                        binding.tvConfirm.text = "视频生成中..."
                        timer.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                            override fun onTick(millisUntilFinished: Long) {}
                            override fun onCancel() {}

                            override fun onFinish() {
                                viewModel.queryVideoInfoById(id)
                            }

                        })
                        timer.start()
                    }
                    4 -> {
                        binding.tvConfirm.text = "生成成功"
                        // Passes videoUrl to the result screen, then finishes so that going back
                        // does not return to this screen.
                        TextVideoResultActivity.start(this, it.data?.videoUrl!!)
                        finish()
                    }
                }
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_text_video_creating
    }

    override fun initData() {
    }

    override fun initResume() {
    }

    override fun useEventBus(): Boolean {
        return false
    }

    // The countdown ends with the screen, so no query is sent after it is gone.
    override fun onDestroy() {
        timer.reset()
        super.onDestroy()
    }

}
