/*
 * Runs a five-step guide in which one of clGuide1 to clGuide5 is visible at a time.
 * initGuideView(step) shows that step's panel, hides the other four, and starts the looping guide
 * video only on step 2. initView opens on step 1, each confirm button moves forward by one, and
 * the fifth button closes the activity. Back presses also move forward from steps 1 to 3 and only
 * finish the screen from step 4 or 5.
 */
package com.sw.chatgpt.core.guide

import android.view.View
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityGuideBinding

class GuideActivity : BaseMvvmActivity<ActivityGuideBinding, BaseViewModel>() {

    override fun getLayout(): Int {
        return R.layout.activity_guide
    }

    override fun initData() {
        // The URI points at the app's own raw guide resource, so no network is needed. The video
        // loops, and false is passed to setVolume; playback does not begin here but waits for
        // initGuideView(2).
        binding.vwvGuide.setLoop(true).setVolume(false).setVideoUri("android.resource://$packageName/${R.raw.guide}")
    }

    override fun initView() {
        // Starting at step 1 calls stop, so the video stays idle until the user reaches step 2.
        initGuideView(1)
    }

    override fun initListener() {
        binding.tvGuideConfirm1.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                initGuideView(2)
            }
        })
        binding.tvGuideConfirm2.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                initGuideView(3)
            }
        })
        binding.tvGuideConfirm3.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                initGuideView(4)
            }
        })
        binding.tvGuideConfirm4.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                initGuideView(5)
            }
        })
        binding.tvGuideConfirm5.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
    }

    override fun useEventBus(): Boolean {
        return false
    }

    /**
     * Back never returns to an earlier step. Step 1 goes to 2, step 2 goes to 3, and step 3 goes
     * to 4; with step 4 or 5 visible, or no panel visible, it falls through to finish.
     * super.onBackPressed is not called, so finish is the only way back leaves.
     */
    override fun onBackPressed() {
        when {
            binding.clGuide1.visibility == View.VISIBLE -> {
                initGuideView(2)
            }
            binding.clGuide2.visibility == View.VISIBLE -> {
                initGuideView(3)
            }
            binding.clGuide3.visibility == View.VISIBLE -> {
                initGuideView(4)
            }
            else -> {
                finish()
            }
        }
    }

    /**
     * A step outside 1 to 5 matches no branch and leaves both the panels and the video as they
     * were.
     */
    private fun initGuideView(step: Int) {
        when (step) {
            1 -> {
                binding.clGuide1.visibility = View.VISIBLE
                binding.clGuide2.visibility = View.GONE
                binding.vwvGuide.stop()
                binding.clGuide3.visibility = View.GONE
                binding.clGuide4.visibility = View.GONE
                binding.clGuide5.visibility = View.GONE
            }
            2 -> {
                binding.clGuide1.visibility = View.GONE
                binding.clGuide2.visibility = View.VISIBLE
                // This is the only start call. Every other step calls stop, so leaving step 2 in
                // either direction halts playback.
                binding.vwvGuide.start()
                binding.clGuide3.visibility = View.GONE
                binding.clGuide4.visibility = View.GONE
                binding.clGuide5.visibility = View.GONE
            }
            3 -> {
                binding.clGuide1.visibility = View.GONE
                binding.clGuide2.visibility = View.GONE
                binding.vwvGuide.stop()
                binding.clGuide3.visibility = View.VISIBLE
                binding.clGuide4.visibility = View.GONE
                binding.clGuide5.visibility = View.GONE
            }
            4 -> {
                binding.clGuide1.visibility = View.GONE
                binding.clGuide2.visibility = View.GONE
                binding.vwvGuide.stop()
                binding.clGuide3.visibility = View.GONE
                binding.clGuide4.visibility = View.VISIBLE
                binding.clGuide5.visibility = View.GONE
            }
            5 -> {
                binding.clGuide1.visibility = View.GONE
                binding.clGuide2.visibility = View.GONE
                binding.vwvGuide.stop()
                binding.clGuide3.visibility = View.GONE
                binding.clGuide4.visibility = View.GONE
                binding.clGuide5.visibility = View.VISIBLE
            }
        }
    }

    override fun initIntentData() {

    }

    override fun initResume() {

    }

}
