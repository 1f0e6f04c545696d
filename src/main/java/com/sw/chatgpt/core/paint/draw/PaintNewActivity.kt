/*
 * Hosts the paint screen: PaintNewTabHelper builds the tabs and pager from the PaintBean passed in
 * the intent. On the first resume with a nonzero index, the screen jumps to that tab. The toolbar
 * score label shows the user's points, or "0积分" when the status is 1. It is refreshed on every
 * resume, on the view model's limit-count result, and on each LimitCountEvent. initView reads
 * paintBean, so initIntentData must run before it.
 */
package com.sw.chatgpt.core.paint.draw

import android.app.Activity
import android.content.Intent
import android.view.View
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.bean.PaintBean
import com.sw.chatgpt.core.paint.paint.PaintRecordActivity
import com.sw.chatgpt.core.paint.paint.PaintViewModel
import com.sw.chatgpt.core.subscription.dialog.ScoreExplainDialog
import com.sw.chatgpt.databinding.ActivityPaintNewBinding
import com.sw.chatgpt.event.LimitCountEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PaintNewActivity : BaseMvvmActivity<ActivityPaintNewBinding, PaintViewModel>() {

    /**
     * Tab index from the intent; 0 means no jump is made on resume.
     */
    var position = 0
    var paintBean = PaintBean()

    /**
     * Ensures the jump runs only once, so later resumes keep the tab the user picked.
     */
    var isRunSelect = false

    override fun getLayout(): Int = R.layout.activity_paint_new

    override fun initResume() {
        viewModel.getLimitCount()
        // 首次进入跳转至对应指定的位置
        if (position != 0 && !isRunSelect) {
            isRunSelect = true
            // The pager and the tab strip are both set, for example to index 2, so they stay in
            // step.
            binding.viewPager.currentItem = position
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
        }
        binding.toolbar.tvRight.visibility = View.VISIBLE
        // With status 1 the label reads 0 points and its visibility is left unchanged here.
        if (SpUser.getStatus() != 1) {
            binding.toolbar.tvPaintScore.text = SpUser.getUserPoint().toString() + "积分"
            binding.toolbar.tvPaintScore.visibility = View.VISIBLE
        } else {
            binding.toolbar.tvPaintScore.text = "0积分"
        }
    }

    override fun initIntentData() {
        position = intent.getIntExtra(PAINT_POSITION, 0)
        // The extra must be supplied through start; a missing bean makes this non-null cast throw.
        paintBean = intent.getSerializableExtra(PAINT_BEAN) as PaintBean
    }

    override fun initView() = PaintNewTabHelper(this).init(binding.tabLayout, binding.viewPager, paintBean)

    override fun initData() = Unit

    override fun initResponseListener() {
        viewModel.getLimitCountResult.observe(this) {
            // The emitted value is ignored; the text is recomputed from SpUser.
            binding.toolbar.tvPaintScore.text = if (SpUser.getStatus() != 1) SpUser.getUserPoint().toString() + "积分" else "0积分"
        }
    }

    override fun initListener() {
        binding.toolbar.tvRight.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(PaintRecordActivity::class.java)
            }
        })
        binding.toolbar.tvPaintScore.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                DialogHelper.show(this@PaintNewActivity, ScoreExplainDialog())
            }
        })
    }

    override fun useEventBus() = true

    // 将结果转发给各个 fragment
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Passes the result to every attached fragment, so fragments whose requests went through
        // the activity still receive it.
        if (supportFragmentManager.fragments.size > 0) {
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    /**
     * Runs on the main thread because it updates views; events arrive only because useEventBus
     * returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePaintScore(event: LimitCountEvent) {
        if (SpUser.getStatus() != 1) {
            binding.toolbar.tvPaintScore.text = SpUser.getUserPoint().toString() + "积分"
        } else {
            binding.toolbar.tvPaintScore.text = "0积分"
        }
    }

    companion object {

        private const val PAINT_POSITION = "PAINT_POSITION"
        private const val PAINT_BEAN = "PAINT_BEAN"

        @JvmStatic
        fun start(context: Activity, position: Int, bean: PaintBean) {
            // The bean is stored as a serializable extra, matching getSerializableExtra in
            // initIntentData.
            context.startActivity(
                Intent(context, PaintNewActivity::class.java)
                    .putExtra(PAINT_POSITION, position)
                    .putExtra(PAINT_BEAN, bean)
            )
        }

    }
}
