/*
 * Lists the user's face-swap videos in a two-column grid. initData asks VideoChangeFaceViewModel
 * for page 1 with a size of 100. The observer puts whatever arrives into VideoRecordAdapter and
 * shows tv_empty when nothing does. A RefreshRecordListEvent posted on the EventBus repeats the
 * same request. Tapping a video opens VideoResultDetailActivity with that item.
 */
package com.sw.chatgpt.core.video

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.video.adapter.VideoRecordAdapter
import com.sw.chatgpt.databinding.ActivityVideoRecordBinding
import com.sw.chatgpt.event.RefreshRecordListEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The records of made videos: the user's face-swap videos from the backend; one opens its detail. */
class VideoRecordActivity : BaseMvvmActivity<ActivityVideoRecordBinding, VideoChangeFaceViewModel>() {

    private val mAdapter = VideoRecordAdapter()

    override fun getLayout(): Int = R.layout.activity_video_record
    override fun initIntentData() {}
    override fun initResume() {}

    override fun initData() {
        binding.rvList.layoutManager = GridLayoutManager(this, 2)
        binding.rvList.adapter = mAdapter
        // Only page 1 with size 100 is asked for, and no later page is ever requested. Page 1 also
        // makes the view model show its loading dialog.
        viewModel.getFaceVideoFusionRecord(1, 100)
    }

    override fun initView() {
        initToolBar()
        initTitle("作品记录")
    }

    override fun initListener() {
        mAdapter.setOnItemClickListener { _, _, position ->
            VideoResultDetailActivity.start(this, mAdapter.data[position])
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getFaceVideoFusionRecordResult.observe(this) {
            // A failed call (second is null) and a null list both become an empty list. The grid
            // then clears and the empty hint shows, instead of the old rows staying.
            val list = it.second?.list ?: arrayListOf()
            mAdapter.setNewInstance(list)
            binding.tvEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Delivered on the main thread; it reloads the same first page, so the LiveData update follows
     * there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRecordListEvent(event: RefreshRecordListEvent) {
        viewModel.getFaceVideoFusionRecord(1, 100)
    }

    override fun useEventBus(): Boolean = true
}
