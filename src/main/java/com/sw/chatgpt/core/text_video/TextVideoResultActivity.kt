/*
 * Plays a finished text video from a URL passed in the intent and lets the user save it to the
 * device. start puts the URL into the intent, initIntentData reads it, initData closes the screen
 * when it is empty, and initView points the video view at it and starts playback. The video view
 * follows the activity lifecycle: it is resumed in initResume, paused in onPause and released in
 * onDestroy. The save button either shows OpenLongVipDialog or goes through the storage permission
 * check to saveVideo, which drives the downloading dialog from SaveBitMapUtil's callbacks.
 */
package com.sw.chatgpt.core.text_video

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.View
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.permission.PermissionUtil
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.basiclib.widgets.downloading.DownLoadingDialog
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.dialog.OpenLongVipDialog
import com.sw.chatgpt.databinding.ActivityTextVideoResultBinding
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.SaveBitMapUtil
import com.sw.chatgpt.util.video.MyStandardVideoController
import com.sw.textvideo.core.text_video.helper.TextVideoProgressHelper
import xyz.doikki.videoplayer.player.BaseVideoView

class TextVideoResultActivity : BaseMvvmActivity<ActivityTextVideoResultBinding, TextVideoViewModel>() {

    companion object {
        private const val TEXT_VIDEO_CREATING_URL = "TEXT_VIDEO_CREATING_URL"

        @JvmStatic
        fun start(context: Activity, url: String) {
            val intent = Intent(context, TextVideoResultActivity::class.java)
            intent.putExtra(TEXT_VIDEO_CREATING_URL, url)
            context.startActivity(intent)
        }
    }

    /**
     * Created in initView and afterwards only shown or cancelled by saveVideo's callbacks; the
     * safe calls make those callbacks do nothing while it is still null.
     */
    private var downloadingDialog: DownLoadingDialog? = null
    /**
     * Holds the video address from the intent and is used both as the playback source and as the
     * download source.
     */
    private var url: String = ""

    override fun initResume() {
        binding.vvResult.resume()
    }

    override fun initIntentData() {
        url = intent.getStringExtra(TEXT_VIDEO_CREATING_URL)!!
    }

    override fun initData() {
        // Handles an extra that was present but empty, closing the screen with a toast.
        if (TextUtils.isEmpty(url)) {
            ToastUtil.show("数据异常，请稍后重试")
            finish()
        }
    }

    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(this, binding.flPadding)
        TextVideoProgressHelper(this, binding.toolbarStatus, 3)
        binding.vvResult.setUrl(url)
        val controller = MyStandardVideoController(this)
        // The state listener set below leaves both callbacks empty, so player state changes
        // trigger nothing on this screen.
        controller.addDefaultControlComponent("", false)
        binding.vvResult.setVideoController(controller)
        binding.vvResult.setOnStateChangeListener(object : BaseVideoView.OnStateChangeListener {
            override fun onPlayStateChanged(playState: Int) {}

            override fun onPlayerStateChanged(playerState: Int) {}

        })
        // Playback starts as soon as the view is set up, without the user tapping.
        binding.vvResult.start()

        downloadingDialog = DownLoadingDialog(this)
    }

    override fun initListener() {
        binding.ivBack.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                finish()
            }
        })

        binding.tvVideoResultSave.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                // When SpUser.getStatus() returns 1, the dialog is shown and nothing is saved; its
                // confirm and cancel callbacks are empty. Any other value goes to the permission
                // path.
                val status = SpUser.getStatus()
                if (status == 1) {
                    DialogHelper.show(this@TextVideoResultActivity, OpenLongVipDialog("下载视频功能需要开通会员").setListener(object : OppositeListener {
                        override fun onConfirm() {}

                        override fun onCancel() {}

                    }))
                } else {
                    getReadPermissions()
                }
            }

        })
    }

    override fun initResponseListener() {
        super.initResponseListener()
    }

    private fun getReadPermissions() {
        // Runtime permission checks exist only from API 23; below that the storage permission is
        // granted at install, so saving goes ahead directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // saveVideo runs only when checkPermission returns true, and this method does not
            // retry by itself when it returns false.
            if (PermissionUtil().checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, "保存视频需要读写存储权限")) {
                saveVideo()
            }
        } else {
            saveVideo()
        }
    }

    private fun saveVideo() {
        // startSave shows the dialog, and both outcomes show a toast and cancel it, so the dialog
        // stays up until SaveBitMapUtil reports success or failure.
        SaveBitMapUtil.downloadAndZip(this, url, object : SaveBitMapUtil.SaveListener {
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
        // Pausing here pairs with the resume in initResume, so the video does not keep playing
        // while the screen is hidden.
        binding.vvResult.pause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releasing the player when the screen is destroyed frees the player's resources; after
        // this the view is not used again.
        binding.vvResult.release()
    }

    override fun getLayout(): Int {
        return R.layout.activity_text_video_result
    }

    override fun useEventBus(): Boolean {
        return false
    }

}
