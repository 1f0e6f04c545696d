/*
 * Lets the user pick one video template from tabbed pages and then continue to
 * VideoTemplateDetailActivity with that template. Pages post VideoTemplateEvent to select or clear
 * a template. The activity keeps at most one entry in templateSelect and asks the previous page to
 * clear its choice through CleanVideoTemplateEvent. resetSelectCount rebuilds the score label, the
 * free-trial label and the confirm button from SpUser values and the current selection. It runs on
 * start, after each selection change, and whenever the limit or point requests from initResume
 * return. The confirm click applies the same status, limit and selection checks before navigating.
 */
package com.sw.chatgpt.core.video

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.RelativeSizeSpan
import android.view.View

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.paint.draw.cache.SpPaintConfig
import com.sw.chatgpt.core.subscription.dialog.ScoreExplainDialog
import com.sw.chatgpt.core.video.bean.VideoTemplateBean
import com.sw.chatgpt.core.video.tab.VideoTemplateTabHelper
import com.sw.chatgpt.databinding.ActivityVideoTemplateBinding
import com.sw.chatgpt.event.CleanVideoTemplateEvent
import com.sw.chatgpt.event.VideoTemplateEvent
import com.sw.chatgpt.helper.VIPDialogHelper

import java.util.ArrayList

import kotlin.Pair

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class VideoTemplateActivity : BaseMvvmActivity<ActivityVideoTemplateBinding, VideoChangeFaceViewModel>(){

    override fun getLayout() = R.layout.activity_video_template
    override fun initIntentData() {}

    /**
     * Runs on each resume, so the limit and point values are refetched and the labels recomputed
     * whenever the screen comes back to the front.
     */
    override fun initResume() {
        viewModel.getLimitCount()
        viewModel.getUserPoint()
    }
    override fun initData() {
        viewModel.getPaintConfig()
        viewModel.getFaceVideoFusionType()
    }

    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(this, binding.flPadding)
        // Called while templateSelect is still empty, so the button starts in its unselected or
        // out-of-trials state.
        resetSelectCount()
    }

    override fun initListener() {
        binding.apply {
            ivBack.setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    finish()
                }
            })
            tvScore.setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    DialogHelper.show(this@VideoTemplateActivity, ScoreExplainDialog())
                }
            })

            tvRight.setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    startActivity(VideoRecordActivity::class.java)
                }
            })
            tvTemplateConfirm.setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    // For status 1, the user needs a remaining draw limit and a selection, and a
                    // user of type 3 is sent to LoginActivity with 1 instead. For any other
                    // status, a selection alone is enough. Only the first pair's item is passed
                    // on.
                    if (SpUser.getStatus() == 1) {
                        if (SpUser.getDrawLimit() > 0){
                            if (templateSelect.size > 0) {
                                if (SpUser.getUserInfo().type == 3){
                                    LoginActivity.start(this@VideoTemplateActivity,1)
                                }else{
                                    VideoTemplateDetailActivity.start(this@VideoTemplateActivity, templateSelect[0].second)
                                }
                            } else {
                                ToastUtil.show("请选择视频模版")
                            }
                        }else{
                            VIPDialogHelper.openVipGetScore(this@VideoTemplateActivity,"试用次数已用完\n开通会员获取积分使用")
                        }
                    } else {
                        if (templateSelect.size > 0) {
                            VideoTemplateDetailActivity.start(this@VideoTemplateActivity, templateSelect[0].second)
                        } else {
                            ToastUtil.show("请选择视频模版")
                        }
                    }
                }
            })
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Null results are ignored. A non-null one triggers a recompute from SpUser rather than
        // from the emitted value.
        viewModel.getLimitCountResult.observe(this) {
            if (it != null) {
                resetSelectCount()
            }
        }
        viewModel.getUserPointResult.observe(this){
            if (it != null) {
                resetSelectCount()
            }
        }
        // Each non-null type list builds a new VideoTemplateTabHelper that sets up the tab layout
        // and view pager.
        viewModel.getFaceVideoFusionTypeResult.observe(this) {
            if (it != null) {
                VideoTemplateTabHelper(this, it)
                    .init(binding.tabLayout, binding.viewPager)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVideoTemplateEvent(event: VideoTemplateEvent) {
        // Keeps the selection to one item. For example, with (0, A) selected, choosing (2, B)
        // posts CleanVideoTemplateEvent(false, 0, A) and leaves [(2, B)]. A remove event clears
        // the whole list whichever item it names.
        if (event.isAdd){
            if (templateSelect.size > 0){
                EventBusHelper.post(CleanVideoTemplateEvent(false,templateSelect[0].first,templateSelect[0].second))
                templateSelect.clear()
                templateSelect.add(Pair(event.page,event.bean))
            }else{
                templateSelect.add(Pair(event.page,event.bean))
            }
        }else{
            templateSelect.clear()
        }
        resetSelectCount()
    }

    /**
     * For status 1, the score shows 0 and the button depends on the draw limit and then on the
     * selection. Otherwise the score shows the user's points and the button depends on the summed
     * cost.
     */
    private fun resetSelectCount(){
        if (SpUser.getStatus() == 1){
            binding.tvScore.text = "0积分"
            binding.tvFreeTime.visibility = View.VISIBLE
            binding.tvFreeTime.text = "剩余免费试用次数:${SpUser.getDrawLimit()}"
            if (SpUser.getDrawLimit() > 0){
                if (templateSelect.size > 0) {
                    binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px)
                    binding.tvTemplateConfirm.text = SpannableStringBuilder().run {
                        append("选择模版  ")
                        val span = RelativeSizeSpan(0.8f)
                        // start is taken after the first append, so the 0.8 size span covers only
                        // the cost text. SpannedString then makes an immutable copy for the
                        // TextView.
                        val start = length
                        append("消耗0积分")
                        setSpan(span, start,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        SpannedString(this)
                    }
                } else {
                    binding.tvTemplateConfirm.text = "未选模版"
                    binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px_gray)
                }
            }else{
                binding.tvTemplateConfirm.text = "试用次数不足"
                binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px_gray)
            }
        }else{
            binding.tvFreeTime.visibility = View.GONE
            binding.tvScore.text = "${SpUser.getUserPoint()}积分"
            // Reset before summing, otherwise the total would grow on every call. Each selected
            // pair adds getScoreConsume(6, ""). With one pair and a cost of 20 the button reads
            // "消耗20积分". If the cost is 0, the button shows the unselected state even when
            // something is selected.
            allCost = 0
            templateSelect.forEach {
                allCost += SpPaintConfig.getScoreConsume(6,"")
            }
            if (allCost > 0) {
                binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px)
                binding.tvTemplateConfirm.text = SpannableStringBuilder().run {
                    append("选择模版  ")
                    val span = RelativeSizeSpan(0.8f)
                    val start = length
                    append("消耗${allCost}积分")
                    setSpan(span, start,length,Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    SpannedString(this)
                }
            } else {
                binding.tvTemplateConfirm.text = "未选模版"
                binding.tvTemplateConfirm.setBackgroundResource(R.mipmap.bg_common_btn_438px_gray)
            }
        }
    }

    /**
     * Holds only the total from the last resetSelectCount call.
     */
    private var allCost = 0

    /**
     * Returning true opts this activity into the base class's EventBus handling, which
     * onVideoTemplateEvent relies on.
     */
    override fun useEventBus(): Boolean  = true

    /**
     * Holds pairs of page index and template item, with at most one entry kept by
     * onVideoTemplateEvent.
     */
    private var templateSelect : ArrayList<Pair<Int , VideoTemplateBean.Item>> = arrayListOf()
}
