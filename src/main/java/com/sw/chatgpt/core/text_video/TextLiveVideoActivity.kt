/*
 * Shows a two-page tab and pager screen whose toolbar title follows the selected page, with two
 * more toolbar labels that open the draft list and the video record screens. Callers launch it
 * through start, which puts a page index in the intent. initIntentData reads that index, with 0 as
 * the default, and initResume moves the pager and tabs to it on the first resume. Activity results
 * are handed on to the hosted fragments.
 */
package com.sw.chatgpt.core.text_video

import android.app.Activity
import android.content.Intent
import android.view.View

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.paint.PaintViewModel
import com.sw.chatgpt.core.text_video.tab.TextLiveVideoTabHelper
import com.sw.chatgpt.databinding.ActivityTextLiveVideoBinding
import com.sw.textvideo.core.draft.DraftListActivity

class TextLiveVideoActivity: BaseMvvmActivity<ActivityTextLiveVideoBinding, PaintViewModel>() {
    /**
     * Start page index from the intent extra. A value of 0 means the first page, and initResume
     * then leaves the pager as it is.
     */
    var position = 0
    override fun getLayout(): Int {
        return R.layout.activity_text_live_video
    }

    override fun initIntentData() {
        position = intent.getIntExtra(PAINT_POSITION, 0)
    }

    override fun initData() {

    }

    override fun initView() {
        val textLiveTabHelper = TextLiveVideoTabHelper(this)
        val tabLayout = binding.tabLayout
        val viewPager = binding.viewPager
        // The callback sets the title for pages 0 and 1 only. Any other index leaves the current
        // title unchanged.
        textLiveTabHelper.init(tabLayout, viewPager, object : TextLiveVideoTabHelper.Companion.OnViewPagePositionListener{
            override fun viewPage(position: Int) {
                when(position) {
                    0->{
                        binding.toolbar.tvToolbarTitle.text = "爆款推荐"
                    }
                    1->{
                        binding.toolbar.tvToolbarTitle.text = "导入文章"
                    }
                }
            }

        })
        // Sets the first page's title up front, so the toolbar is correct before any page callback
        // fires.
        binding.toolbar.tvToolbarTitle.text = "爆款推荐"
        binding.toolbar.tvToolbarScore.text = "草稿箱"
        binding.toolbar.tvToolbarRecord.text = "作品"
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }

    /**
     * Once set, this stays true for the activity's lifetime. Coming back from the draft or record
     * screen keeps whatever page the user picked.
     */
    var isRunSelect = false
    override fun initResume() {
        // Apply the requested start position only once
        if (position != 0 && !isRunSelect) {
            isRunSelect = true
            binding.viewPager.currentItem = position
            // Moves the pager and the tab strip together. For example, position 1 selects the
            // second page and the second tab.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        }
    }

    override fun initListener() {
        binding.toolbar.tvToolbarScore.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(v: View) {
                startActivity(DraftListActivity::class.java)
            }
        })
        binding.toolbar.tvToolbarRecord.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(v: View) {
                startActivity(MyVideoRecordActivity::class.java)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forward the result to every hosted fragment
        if (supportFragmentManager.fragments.size > 0){
            for( fragment in supportFragmentManager.fragments){
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
    companion object {
        @JvmStatic
        fun start(context: Activity, position: Int) {
            // The extra key is private, so this method is the way to pass in a start page.
            context.startActivity(Intent(context, TextLiveVideoActivity::class.java).putExtra(PAINT_POSITION, position))
        }
        private const val PAINT_POSITION = "PAINT_POSITION"
    }
}
