/*
 * Shows one video record passed in through start(), and only for a record whose status is 3. For
 * such a record it fills in the creation time, the duration and the size in MB, then plays the
 * video in vvCourse. Save is gated by SpUser.getStatus(), then by the storage permission, then
 * downloads through SaveBitMapUtil while a progress dialog is shown. Delete goes through the view
 * model, and a successful result posts RefreshRecordListEvent and closes the screen. The player is
 * resumed in initResume, paused in onPause and released in onDestroy.
 */
package com.sw.chatgpt.core.video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.view.View

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.permission.PermissionUtil
import com.sw.basiclib.widgets.downloading.DownLoadingDialog
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.core.video.bean.VideoRecordBean
import com.sw.chatgpt.databinding.ActivityVideoResultDetailBinding
import com.sw.chatgpt.event.RefreshRecordListEvent
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.DateUtil
import com.sw.chatgpt.util.SaveBitMapUtil
import com.sw.chatgpt.util.video.MyStandardVideoController

import java.math.BigDecimal

import kotlin.jvm.JvmStatic

import xyz.doikki.videoplayer.player.BaseVideoView

class VideoResultDetailActivity : BaseMvvmActivity<ActivityVideoResultDetailBinding, VideoChangeFaceViewModel>(){

    /**
     * Set once in initIntentData. The !! reads later on assume that it and its createDate,
     * videoSize and id are present.
     */
    private var bean : VideoRecordBean.Item? = null

    companion object {
        private const val VIDEO_RECORD_BEAN = "VIDEO_RECORD_BEAN"

        @JvmStatic
        fun start(context : Activity, bean : VideoRecordBean.Item){
            // The item is stored under VIDEO_RECORD_BEAN, the same key initIntentData reads back
            // with getSerializableExtra, so the item must travel as a Serializable.
            Intent(context, VideoResultDetailActivity::class.java).run {
                putExtra(VIDEO_RECORD_BEAN, bean)
                context.startActivity(this)
            }
        }
    }

    override fun initResume() {
        binding.vvCourse.resume()
    }

    override fun getLayout(): Int = R.layout.activity_video_result_detail

    override fun initIntentData() {
        bean = intent.getSerializableExtra(VIDEO_RECORD_BEAN) as VideoRecordBean.Item
    }

    override fun initView() {
        // With no record there is nothing to show, so the screen closes before any view is
        // touched.
        if (bean == null) {
            finish()
            return
        }
        val status = bean?.status
        // Statuses 0, 1 and 2 close the screen with a retry toast. Only status 3 fills the views.
        // Any other value leaves them empty but still creates the dialog below.
        if (status == 0 || status == 1 || status == 2) {
            finish()
            ToastUtil.show("网络异常，请稍后重试")
            return
        } else if (status == 3) {
            binding.tvCreateTime.text = DateUtil.timeStampToDate(bean?.createDate!!)
            binding.tvDuration.text = bean?.videoDuration.toString() + "秒"
            // Bytes are converted to MB with two decimals, truncated rather than rounded. For
            // example, 3,000,000 / 1,048,576 = 2.861…, which is cut to 2.86 and shown as "2.86M".
            val size = BigDecimal(bean?.videoSize!!)
                .divide(BigDecimal(1024 * 1024), 2, BigDecimal.ROUND_DOWN)
            binding.tvSize.text = size.toFloat().toString() + "M"
            binding.vvCourse.setUrl(bean?.videoUrl)
            val controller = MyStandardVideoController(this)
            controller.addDefaultControlComponent("", false)
            // The controller is attached before start(), and hide() is called after it, so
            // playback begins without the control overlay visible.
            binding.vvCourse.setVideoController(controller)
            binding.vvCourse.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
                override fun onPlayerStateChanged(playerState: Int) {
                }

                override fun onPlayStateChanged(playState: Int) {
                }
            })
            binding.vvCourse.start()
            controller.hide()
        }
        // Created only after the status checks pass. saveVideo reads it through ?. so a missing
        // dialog only skips the show and cancel calls.
        downloadingDialog = DownLoadingDialog(this)
    }

    override fun initData() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // The pair's second value acts as the success flag. On success the list screens are told
        // to refresh before this screen closes.
        viewModel.deleteFaceFusionResult.observe(this) {
            if (it.second) {
                EventBusHelper.post(RefreshRecordListEvent())
                finish()
            }
        }
    }

    override fun initListener() {
        binding.apply {
            tvSaveLocation.setOnClickListener(object : OnFastClickListener() {
                override fun onViewClick(view: View) {
                    //保存到相册
                    if (SpUser.getStatus() == 1) {
                        DialogHelper.show(this@VideoResultDetailActivity, OpenLongVipDialog("下载视频功能需要开通会员").setListener(object : OppositeListener {
                            override fun onConfirm() {
                            }

                            override fun onCancel() {
                            }
                        }))
                    } else {
                        getReadPermissions()
                    }
                }
            })
            tvDelete.setOnClickListener(object : OnFastClickListener(){
                override fun onViewClick(view: View) {
                    // Throws if the record has no id.
                    viewModel.deleteFaceFusion(bean?.id!!)
                }
            })
            rlAgain.setOnClickListener(object : OnFastClickListener(){
                override fun onViewClick(view: View) {
                    startActivity(VideoTemplateActivity::class.java)
                }
            })
        }
    }

    /**
     * From API 23 on, the video is saved only when checkPermission returns true; otherwise this
     * call does nothing further. Below API 23 it saves straight away.
     */
    private fun getReadPermissions() {
        //获取读写权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val request = PermissionUtil().checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                "保存视频需要读写存储权限"
            )
            if (request) {
                saveVideo()
            }
        } else {
            //手机系统6.0以下不需要动态获取权限
            saveVideo()
        }
    }

    /**
     * The dialog is shown when the download starts and cancelled on either success or failure, so
     * it never stays up after a callback.
     */
    private fun saveVideo(){
        SaveBitMapUtil.downloadAndZip(this, bean?.videoUrl, object :
            SaveBitMapUtil.SaveListener {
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


    override fun onPause() {
        super.onPause()
        //activity 状态变为 onPause 时候暂停
        binding.vvCourse.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.vvCourse.release()
    }

    /**
     * Assigned in initView and used by saveVideo's callbacks.
     */
    private var downloadingDialog: DownLoadingDialog? = null
}
