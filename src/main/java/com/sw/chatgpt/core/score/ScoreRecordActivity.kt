/*
 * Shows the score-record screen. It builds the list of record types in initView and hands it to
 * ScoreRecordTabHelper, together with the binding's tab layout and view pager, which then builds
 * the tabs and pages.
 */
package com.sw.chatgpt.core.score

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ActivityScoreRecordBinding
import com.sw.textvideo.core.score.ScoreViewModel
import com.sw.textvideo.core.score.bean.ScoreRecordTypeBean

class ScoreRecordActivity : BaseMvvmActivity<ActivityScoreRecordBinding, ScoreViewModel>() {

    /**
     * Order matters: index 0 and 1 must line up with ScoreRecordTabHelper.getTabText. That method
     * labels tabs by position, not from these beans.
     */
    private var list = arrayListOf<ScoreRecordTypeBean>()


    override fun getLayout(): Int {
        return R.layout.activity_score_record
    }

    override fun initIntentData() {

    }

    override fun initData() {
        // initToolBar runs from initData, while the title is set separately in initView.
        initToolBar()
    }

    override fun initView() {
        initTitle("积分记录")
        list.add(ScoreRecordTypeBean("充值购买", false))
        list.add(ScoreRecordTypeBean("积分消耗", true))
        val scoreRecordTabHelper = ScoreRecordTabHelper(this, list)
        scoreRecordTabHelper.init(binding.tabLayout, binding.viewPagerPaintRecord)
    }

    override fun initListener() {

    }

    override fun initResume() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }
}
