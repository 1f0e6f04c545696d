/*
 * Collects the inputs for a text-to-video job on one screen: article text, picture style, voice
 * settings, background music, subtitle flag and video size. Size tiles are built locally, and the
 * style list and user points come from view model requests started in initData and delivered
 * through the observers in initResponseListener. Voice and music choices come back through dialog
 * callbacks that write into this activity's fields. The confirm button runs checkData and, only
 * when it passes, hands the current field values to TextVideoStoryboardActivity.
 */
package com.sw.chatgpt.core.text_video

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.ClipboardUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.bean.SizeBean
import com.sw.chatgpt.databinding.ActivityTextVideoContentBinding
import com.sw.textvideo.core.text_video.adapter.SizeAdapter
import com.sw.textvideo.core.text_video.adapter.StyleAdapter
import com.sw.textvideo.core.text_video.dialog.SetMusicDialog
import com.sw.textvideo.core.text_video.dialog.SetVoiceDialog
import com.sw.textvideo.core.text_video.helper.TextVideoProgressHelper

class TextVideoContentActivity : BaseMvvmActivity<ActivityTextVideoContentBinding, TextVideoViewModel>() {

    /**
     * Holds userPoint from the latest non-null getUserPointResult and stays 0 until one arrives.
     */
    private var userPoint = 0

    private lateinit var styleAdapter: StyleAdapter
    private lateinit var sizeAdapter: SizeAdapter

    private val sizeList = ArrayList<SizeBean>()
    /**
     * A value of -1 means no style has been picked yet, and checkData rejects any value of -1 or
     * lower.
     */
    private var mStyleId = -1
    /**
     * The voice and music fields are only changed by the dialog confirm callbacks below. Each
     * dialog is also seeded from them, so reopening a dialog shows the last confirmed values.
     */
    var mVoiceId = -1
    var mVoiceName = ""
    var mVoiceVolume = 0
    var mVoiceSpeed = 0
    /**
     * Music starts as not chosen: id -1, the same label initView puts on tvVideoMusic, an empty
     * URL and volume 50. checkData does not require music, so these defaults can reach the
     * storyboard screen unchanged.
     */
    var mMusicBeanId = -1
    var mMusicBeanName = "不添加背景音乐"
    var mMusicBeanUrl = ""
    var mMusicVolume = 50
    /**
     * Stays empty until a size tile is tapped, and checkData refuses to continue while it is
     * empty.
     */
    private var mVideoSize: String = ""

    override fun initIntentData() {

    }

    /**
     * The style adapter is created here, and the style observer in initResponseListener replaces
     * that adapter's data when the result arrives.
     */
    override fun initData() {
        styleAdapter = StyleAdapter()
        binding.rvTextVideoStyle.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvTextVideoStyle.adapter = styleAdapter
        viewModel.getUserPoint()
        viewModel.getVideoStyles()


        sizeAdapter = SizeAdapter()
        binding.rvTextVideoSize.layoutManager = GridLayoutManager(this, 4)
        binding.rvTextVideoSize.adapter = sizeAdapter
        // None of the four fixed sizes is preselected, so the user must tap one before checkData
        // will pass.
        sizeList.add(SizeBean(1, R.mipmap.ic_size_720_1280, "720*1280", false))
        sizeList.add(SizeBean(2, R.mipmap.ic_size_864_1536, "864*1536", false))
        sizeList.add(SizeBean(3, R.mipmap.ic_size_960_540, "960*540", false))
        sizeList.add(SizeBean(4, R.mipmap.ic_size_1280_720, "1280*720", false))
        sizeAdapter.setNewInstance(sizeList)

    }

    override fun initView() {
        TextVideoProgressHelper(this, binding.toolbarStatus, 0)

        initTitle("导入文章")
        binding.toolbar.tvToolbarRecord.text = "草稿箱"
        binding.toolbar.tvToolbarRight.visibility = View.GONE

        binding.tvVideoMusic.text = "不添加背景音乐"

    }

    override fun initListener() {

        binding.toolbar.tvToolbarRecord.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {

            }
        })

        binding.toolbar.tvToolbarRight.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {


            }
        })

        binding.etTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // afterTextChanged also fires for the setText calls made by paste and clear, so
                // the counter follows those changes too.
                binding.tvContentCount.text = "${s?.length}/1000字"
            }
        })

        binding.tvPaste.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Paste replaces the whole content with the clipboard text rather than inserting
                // it at the cursor.
                binding.etTextContent.setText(ClipboardUtil.getCopy(this@TextVideoContentActivity))
            }
        })

        binding.tvClear.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.etTextContent.setText("")
            }
        })

        binding.tvVideoContentConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The subtitle checkbox and the text are read at tap time, while every other value
                // comes from fields set earlier by the dialogs and tile taps.
                if (checkData()) {
                    TextVideoStoryboardActivity.start(
                        this@TextVideoContentActivity,
                        binding.etTextContent.text.toString(),
                        mStyleId,
                        mVoiceName,
                        mVoiceVolume,
                        mVoiceSpeed,
                        mMusicBeanUrl,
                        mMusicVolume,
                        binding.cbVideoSubtitle.isChecked,
                        mVideoSize
                    )
                }
            }
        })

        binding.clVideoVoice.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // On confirm, the callback copies all four values back into this activity and
                // shows the voice name on tvVideoCharacterVoice.
                DialogHelper.show(
                    this@TextVideoContentActivity,
                    SetVoiceDialog(mVoiceId, mVoiceVolume, mVoiceSpeed).setListener(object : SetVoiceDialog.Listener {
                        override fun onConfirm(voiceId: Int, voiceName: String, volume: Int, speed: Int) {
                            this@TextVideoContentActivity.mVoiceId = voiceId
                            this@TextVideoContentActivity.mVoiceName = voiceName
                            this@TextVideoContentActivity.mVoiceVolume = volume
                            this@TextVideoContentActivity.mVoiceSpeed = speed
                            this@TextVideoContentActivity.binding.tvVideoCharacterVoice.text = voiceName

                        }
                    })
                )
            }
        })

        binding.clVideoMusic.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                DialogHelper.show(
                    this@TextVideoContentActivity,
                    SetMusicDialog(mMusicBeanId, mMusicBeanName, mMusicBeanUrl, mMusicVolume).setListener(object : SetMusicDialog.Listener {
                        override fun onConfirm(musicBeanId: Int, musicBeanName: String, musicBeanUrl: String, volume: Int) {
                            this@TextVideoContentActivity.mMusicBeanId = musicBeanId
                            this@TextVideoContentActivity.mMusicBeanName = musicBeanName
                            this@TextVideoContentActivity.mMusicBeanUrl = musicBeanUrl
                            this@TextVideoContentActivity.mMusicVolume = volume
                            this@TextVideoContentActivity.binding.tvVideoMusic.text = mMusicBeanName

                        }
                    })
                )
            }
        })


        // Keeps a single selection. Tapping the tile that is already selected does nothing.
        // Tapping another tile clears every flag, marks the tapped one, stores its size string
        // (for example "960*540" for the third tile) and redraws the whole list.
        sizeAdapter.setOnItemClickListener { adapter, view, position ->
            if (sizeAdapter.data[position].isSelect) {
                return@setOnItemClickListener
            } else {
                for (bean in sizeAdapter.data) {
                    bean.isSelect = false
                }
                sizeAdapter.data[position].isSelect = true
                this.mVideoSize = sizeAdapter.data[position].size
                sizeAdapter.notifyDataSetChanged()
            }
        }


        // Uses the same single-selection pattern as the size grid, but stores the item's id in
        // mStyleId instead of a string.
        styleAdapter.setOnItemClickListener { adapter, view, position ->
            if (styleAdapter.data[position].isSelect) {
                return@setOnItemClickListener
            } else {
                for (item in styleAdapter.data) {
                    item.isSelect = false
                }
                mStyleId = styleAdapter.data[position].id
                styleAdapter.data[position].isSelect = true
                styleAdapter.notifyDataSetChanged()
            }
        }


    }

    /**
     * Runs the checks in this order, and the first one that fails shows its toast and returns
     * false. For example, 20 characters of text with nothing else set stop at the length check, so
     * the style toast never appears. The length checks count raw characters, so whitespace counts
     * too: 30 spaces pass both text checks.
     */
    private fun checkData(): Boolean {
        if (TextUtils.isEmpty(binding.etTextContent.text.toString())) {
            ToastUtil.show("请先填写文章内容")
            return false
        }
        if (binding.etTextContent.text.toString().length < 30) {
            ToastUtil.show("为防止生成视频质量不佳\n当前内容字数较少，请返回继续补充文字内容")
            return false
        }
        if (mStyleId <= -1) {
            ToastUtil.show("请先选择画面风格")
            return false
        }
        if (mVoiceId <= -1) {
            ToastUtil.show("请先设置配音角色")
            return false
        }
        if (TextUtils.isEmpty(mVideoSize)) {
            ToastUtil.show("请先选择视频比例")
            return false
        }
        return true
    }

    override fun initResume() {

    }

    override fun initResponseListener() {
        super.initResponseListener()

        // Null results are ignored, so userPoint keeps its previous value.
        viewModel.getUserPointResult.observe(this, Observer {
            if (it != null) {
                userPoint = it.userPoint
            }
        })

        // New style data replaces the list and its selection flags, but mStyleId is not reset
        // here.
        viewModel.getVideoStylesResult.observe(this) {
            if (it != null) {
                styleAdapter.setNewInstance(it.list!!)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_text_video_content
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
