package com.sw.chatgpt.core.video

import com.lanrotro.toast.ToastUtil
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.video.dialog.VideoFusionAlertDialog
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.video.MyStandardVideoController
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** The template's preview: once prepared, its length in seconds goes to the detail screen. */
class VideoStateChangeListener(
    private val controller: MyStandardVideoController,
    private val activity: VideoTemplateDetailActivity
) : BaseVideoView.OnStateChangeListener {
    override fun onPlayerStateChanged(playerState: Int) {}

    override fun onPlayStateChanged(playState: Int) {
        if (playState == VideoView.STATE_PREPARED || playState == VideoView.STATE_PLAYING) {
            // The player reports milliseconds. For example, 15400 ms gives 15 s, and the fraction
            // is dropped. The value is set on both prepared and playing.
            activity.duration = (activity.binding.vvCourse.duration / 1000).toInt()
        }
    }
}

/** Confirm of a user on the free trial: the video is made with one of the trial's counts. */
class VideoFusionListener(private val activity: VideoTemplateDetailActivity) : VideoFusionAlertDialog.Listener {
    override fun onConfirm() {
        // 0 means the preview never reached prepared or playing, so no length is known.
        if (activity.duration == 0) {
            ToastUtil.show("视频出错，请稍后重试")
            return
        }
        // bean must be set (!!). The photo at index 1 of photoItemLists gives the face address.
        // This screen closes once the result screen starts.
        VideoResultActivity.start(activity, activity.bean?.id!!, activity.photoItemLists[1].url, activity.duration)
        activity.finish()
    }
}

/** The membership offer's confirm opens the subscription. */
class OpenLongVipListener(private val activity: VideoTemplateDetailActivity) : OppositeListener {
    override fun onConfirm() {
        activity.startActivity(SubscriptionActivity::class.java)
    }

    override fun onCancel() {}
}
