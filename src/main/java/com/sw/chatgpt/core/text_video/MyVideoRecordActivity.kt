/*
 * Shows the user's generated videos in a two-column paged grid and lets them open, download or
 * delete each one. initView builds the adapter and asks the view model for page 1. The refresh and
 * load-more listeners change page and isLoadMore before asking again, and the queryVideoList
 * observer reads isLoadMore to decide whether to replace or append. A delete goes through the view
 * model, and the row is removed only when the delete observer reports success. A download checks
 * membership status, then the item's status, then storage permission, and ends in SaveBitMapUtil
 * with a progress dialog.
 */
package com.sw.chatgpt.core.text_video

import android.Manifest
import android.os.Build
import android.view.LayoutInflater
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.permission.PermissionUtil
import com.sw.basiclib.widgets.downloading.DownLoadingDialog
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.photo_album.dialog.ConfirmDeleteDialogs
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.text_video.dialog.VideoFailDialog
import com.sw.chatgpt.core.text_video.helper.VideoPopupWindowHelper
import com.sw.chatgpt.databinding.ActivityMyVideoRecordBinding
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.SaveBitMapUtil
import com.sw.textvideo.core.text_video.adapter.MyVideoRecordAdapter

/**
 * @describe   我的视频 页面
 */
class MyVideoRecordActivity : BaseMvvmActivity<ActivityMyVideoRecordBinding, TextVideoViewModel>() {

    /**
     * Set by the load-more listener and read by the list observer, which appends instead of
     * replacing while it is true. Every observer branch that finishes a load-more clears it.
     */
    private var isLoadMore = false//是否为加载更多

    /**
     * One-based page index: refresh resets it to 1, and each load-more adds one before requesting.
     */
    private var page = 1

    /**
     * Also the end-of-data threshold: a page shorter than this stops further load-more.
     */
    private var pageSize = 20

     /**
      * Lateinit and assigned in initView, so initView must run before initListener and
      * initResponseListener touch it, or access throws.
      */
     lateinit var mAdapter: MyVideoRecordAdapter

    /**
     * Created once here and reused for every download, shown in startSave and cancelled on success
     * or failure.
     */
    private var downloadingDialog: DownLoadingDialog? = null

    override fun getLayout(): Int {
        return R.layout.activity_my_video_record
    }

    override fun initData() {
        initToolBar()
    }

    override fun initView() {
        initTitle("我的视频")

        downloadingDialog = DownLoadingDialog(this)

        mAdapter = MyVideoRecordAdapter()
        binding.rvList.layoutManager =
            GridLayoutManager(this, 2)
        binding.rvList.adapter = mAdapter
        // The empty view appears whenever the adapter holds no rows, for example before the first
        // page arrives.
        mAdapter.setEmptyView(
            LayoutInflater.from(this).inflate(
                R.layout.empty_paint_photo_record, binding.rvList, false
            )
        )

        // First request uses page 1. The result comes back through queryVideoListResult, observed
        // in initResponseListener.
        viewModel.queryVideoList(page, pageSize)
    }

    override fun initListener() {

        //加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            // The flag must be set before the request so the observer appends this page rather
            // than replacing the list.
            isLoadMore = true
            page += 1
            viewModel.queryVideoList(page, pageSize)
        }
        //下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            // Refresh starts over from page 1 in replace mode. The observer then finishes the
            // refresh indicator.
            page = 1
            isLoadMore = false
            viewModel.queryVideoList(page, pageSize)
        }


        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                // 更多：下载 删除
                R.id.iv_more -> {
                    // The popup's download and delete callbacks repeat the checks of the
                    // tv_record_download and tv_record_delete buttons below, capturing the same
                    // position.
                    VideoPopupWindowHelper(this).initPopupWindow(view,
                        object : VideoPopupWindowHelper.OnDeleteListener {
                            override fun down() {
                                // 判断是否是会员
                                if (1 == SpUser.getStatus()) {
                                    DialogHelper.show(
                                        this@MyVideoRecordActivity,
                                        OpenLongVipDialog("下载视频功能需要开通会员").setListener(
                                            object : OppositeListener {
                                                override fun onConfirm() {
                                                    startActivity(SubscriptionActivity::class.java)
                                                }

                                                override fun onCancel() {}
                                            }))
                                } else {
                                    // Only status 4 carries a downloadable videoUrl, asserted
                                    // non-null here. Status 0 and every other value only show a
                                    // toast.
                                    if (4 == mAdapter.data[position].status) {
                                        getReadPermissions(mAdapter.data[position].videoUrl!!)
                                    } else if (0 == mAdapter.data[position].status) {
                                        ToastUtil.show("视频制作失败，请重新制作视频")
                                    } else {
                                        ToastUtil.show("视频正在制作中 请稍后再试")
                                    }
                                }
                            }

                            override fun delete() {
                                DialogHelper.show(
                                    this@MyVideoRecordActivity,
                                    ConfirmDeleteDialogs(
                                        "是否确认删除\n删除后视频不可恢复!请谨慎操作!"
                                    ).setListener(object : ConfirmDeleteDialogs.Listener {
                                        override fun onConfirm() {
                                            //确认删除
                                            viewModel.deleteVideoInfoById(
                                                position,
                                                mAdapter.data[position].id
                                            )
                                        }
                                    })
                                )
                            }
                        })
                }
                //下载
                R.id.tv_record_download -> {
                    // 判断是否是会员
                    if (1 == SpUser.getStatus()) {
                        DialogHelper.show(
                            this,
                            OpenLongVipDialog("下载视频功能需要开通会员").setListener(
                                object : OppositeListener {
                                    override fun onConfirm() {
                                        startActivity(SubscriptionActivity::class.java)
                                    }

                                    override fun onCancel() {}
                                })
                        )
                    } else {
                        if (4 == mAdapter.data[position].status) {
                            getReadPermissions(mAdapter.data[position].videoUrl!!)
                        } else if (0 == mAdapter.data[position].status) {
                            ToastUtil.show("视频制作失败，请重新制作视频")
                        } else {
                            ToastUtil.show("视频正在制作中 请稍后再试")
                        }
                    }
                }
                //删除
                R.id.tv_record_delete -> {
                    DialogHelper.show(
                        this@MyVideoRecordActivity,
                        ConfirmDeleteDialogs(
                            "是否确认删除\n删除后视频不可恢复!请谨慎操作!"
                        ).setListener(object : ConfirmDeleteDialogs.Listener {
                            override fun onConfirm() {
                                //确认删除
                                viewModel.deleteVideoInfoById(
                                    position,
                                    mAdapter.data[position].id
                                )
                            }
                        })
                    )
                }

            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->

            when (mAdapter.data[position].status) {
                // 0 弹出失败弹框 1 2 3 跳转制作中（loading）页面 4 跳转 制作成功结果页面
                // status 0 失败 4 成功 1 2 3处理中
                0 -> {
                    // Only failed items with type 2 get the fail dialog, whose confirm closes this
                    // whole screen. Failed items of other types just show a toast.
                    if (2 == mAdapter.data[position].type) {
                        DialogHelper.show(
                            this,
                            VideoFailDialog().setListener(object : OppositeListener {
                                override fun onConfirm() {
                                    finish()
                                }

                                override fun onCancel() {}
                            })
                        )
                    } else{
                        ToastUtil.show("视频生成失败！！")
                    }
                }

                // Items still in progress open the creating screen by id, where their progress can
                // be followed.
                1, 2, 3 -> {
                    TextVideoCreatingActivity.start(
                        this,
                        mAdapter.data[position].id
                    )
                }

                // A finished item opens the result screen with its video URL, asserted non-null
                // for status 4.
                4 -> TextVideoResultDetailActivity.start(
                    this,
                    mAdapter.data[position].videoUrl!!
                )
            }

        }

    }

    override fun initIntentData() {
    }


    override fun initResponseListener() {
        super.initResponseListener()
        // A null result is handled as a failed load: load-more ends and the refresh indicator
        // stops. A non-null result may still hold a null or empty list, which also ends load-more.
        viewModel.queryVideoListResult.observe(this, Observer {

            if (null != it) {

                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }

                if (!it.list.isNullOrEmpty()) {

                    // Append for load-more and replace otherwise. Example with pageSize 20: a full
                    // page of 20 calls loadMoreComplete so more can load, while a page of 13 calls
                    // loadMoreEnd.
                    if (isLoadMore) {
                        mAdapter.addData(it.list!!)
                        isLoadMore = false
                    } else {
                        mAdapter.setNewInstance(it.list!!)
                    }
                    if (it.list!!.size < pageSize) {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                } else {
                    // An empty page ends load-more and leaves the adapter's current rows
                    // untouched.
                    isLoadMore = false
                    mAdapter.loadMoreModule.loadMoreEnd()
                }
            } else {
                isLoadMore = false
                mAdapter.loadMoreModule.loadMoreEnd()
                //取消刷新
                if (binding.refreshLayout.isRefreshing) {
                    binding.refreshLayout.finishRefresh()
                }

            }

        })
        // The result pairs the row position (first) with a success flag (second). The row is
        // removed only on success, so a failed delete leaves the list unchanged.
        viewModel.deleteVideoInfoByIdResult.observe(this, Observer {
            if (it.second) {
                mAdapter.removeAt(it.first)
            }
        })
    }

    override fun initResume() {
    }


    /**
     * 请求存储读写权限 并保存到本地
     */
    fun getReadPermissions(mp4Url: String) {

        // Runtime permission checks exist only from Android 6.0 (M). Older versions grant storage
        // at install, so the save starts directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Saving begins only when the check returns true. Otherwise nothing is saved from this
            // call, and the user must tap download again.
            if (PermissionUtil().checkPermission(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, "保存视频需要读写存储权限"
                )
            ) {
                saveVideo(mp4Url)
            }
        } else {
            saveVideo(mp4Url)
        }

    }

    private fun saveVideo(mp4Url: String) {
        // The listener drives the shared progress dialog: it is shown when saving starts and
        // cancelled on either outcome, with a toast for success or failure.
        SaveBitMapUtil.downloadAndZip(
            this,
            mp4Url,
            object : SaveBitMapUtil.SaveListener {
                override fun startSave() {
                    downloadingDialog?.show()
                }

                override fun saveSuccess() {
                    ToastUtil.show("保存成功")
                    downloadingDialog?.cancel()
                }

                override fun saveFail() {
                    ToastUtil.show("保存失败，请稍后重试")
                    downloadingDialog?.cancel()
                }
            })

    }


}
