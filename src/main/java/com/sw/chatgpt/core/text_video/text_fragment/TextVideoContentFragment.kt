/*
 * Collects the inputs for a text-to-video request: the article text, picture style, voice
 * settings, background music, subtitle flag and video size. initData builds the style and size
 * lists and asks the view model for the user's points and the available styles, whose results
 * arrive through the LiveData observed in initResponseListener. List taps and dialog confirmations
 * write the chosen values into the fragment's fields. The confirm button runs checkData and, if it
 * passes, starts TextVideoStoryboardActivity with those fields. Both adapters are lateinit and
 * assigned in initData, so initListener and initResponseListener must run after it or they throw.
 */
package com.sw.chatgpt.core.text_video.text_fragment

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.basiclib.utils.ClipboardUtil
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.TextVideoStoryboardActivity
import com.sw.chatgpt.core.text_video.TextVideoViewModel
import com.sw.chatgpt.core.text_video.bean.SizeBean
import com.sw.chatgpt.databinding.FragmentTextVideoContentBinding
import com.sw.textvideo.core.text_video.adapter.SizeAdapter
import com.sw.textvideo.core.text_video.adapter.StyleAdapter
import com.sw.textvideo.core.text_video.dialog.SetMusicDialog
import com.sw.textvideo.core.text_video.dialog.SetVoiceDialog
import com.sw.textvideo.core.text_video.helper.TextVideoProgressHelper

class TextVideoContentFragment : BaseMvvmFragment<FragmentTextVideoContentBinding, TextVideoViewModel>() {

    /**
     * Its data is replaced by the style list from getVideoStylesResult, so it stays empty until
     * that result arrives.
     */
    private lateinit var styleAdapter: StyleAdapter
    private lateinit var sizeAdapter: SizeAdapter

    /**
     * Holds the point count from the last non-null getUserPointResult and stays 0 until one
     * arrives.
     */
    private var userPoint = 0

    /**
     * initData appends four entries to this list each time it runs and hands this same list to
     * sizeAdapter.
     */
    private val sizeList = ArrayList<SizeBean>()


    /**
     * -1 means no style has been picked yet, and checkData rejects any value at or below -1.
     */
    private var mStyleId = -1

    override fun getLayout(): Int {
        return R.layout.fragment_text_video_content
    }

    override fun initIntentData() {

    }

    override fun initResume() {

    }

    override fun initData() {
        styleAdapter = StyleAdapter()
        binding.rvTextVideoStyle.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.rvTextVideoStyle.adapter = styleAdapter
        // Neither call returns data here; the results come back through the observers in
        // initResponseListener.
        viewModel.getUserPoint()
        viewModel.getVideoStyles()

        sizeAdapter = SizeAdapter()
        // Four columns, so the four size options set below share one row.
        binding.rvTextVideoSize.layoutManager = GridLayoutManager(requireContext(), 4)
        binding.rvTextVideoSize.adapter = sizeAdapter
        // Every size starts unselected, so mVideoSize stays empty and checkData blocks submission
        // until the user taps a size.
        sizeList.add(SizeBean(1, R.mipmap.ic_size_720_1280, "720*1280", false))
        sizeList.add(SizeBean(2, R.mipmap.ic_size_864_1536, "864*1536", false))
        sizeList.add(SizeBean(3, R.mipmap.ic_size_960_540, "960*540", false))
        sizeList.add(SizeBean(4, R.mipmap.ic_size_1280_720, "1280*720", false))
        sizeAdapter.setNewInstance(sizeList)
    }

    override fun initView() {
        TextVideoProgressHelper(requireContext(), binding.toolbarStatus, 0)
        // Matches the default mMusicBeanName, so the label agrees with the initial music state
        // before any dialog is confirmed.
        binding.tvVideoMusic.text = "不添加背景音乐"
    }

    override  fun initListener() {
        binding.etTextContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // setText also fires this watcher, so paste and clear refresh the counter as well.
                binding.tvContentCount.text = "${s?.length}/2500字"
            }
        })
        binding.tvPaste.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Replaces the whole text with the clipboard content instead of inserting it at
                // the cursor.
                binding.etTextContent.setText(ClipboardUtil.getCopy(requireContext()))
            }
        })
        binding.tvClear.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                binding.etTextContent.setText("")
            }
        })
        binding.tvVideoContentConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                if (checkData()) {
                    activity?.let {
                        // Sends the current field values plus the subtitle checkbox state, so
                        // every value must already have passed checkData.
                        TextVideoStoryboardActivity.start(it,
                            binding.etTextContent.text.toString(),
                            mStyleId,
                            mVoiceName,
                            mVoiceVolume, mVoiceSpeed,
                            mMusicBeanUrl,
                            mMusicVolume,
                            binding.cbVideoSubtitle.isChecked,
                            mVideoSize)
                    }
                }
            }
        })
        binding.clVideoVoice.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                activity?.let {
                    // The dialog is opened with the current voice values, and only onConfirm
                    // writes the new ones back and updates the label.
                    DialogHelper.show(it, SetVoiceDialog(mVoiceId, mVoiceVolume, mVoiceSpeed).setListener(object : SetVoiceDialog.Listener {
                        override fun onConfirm(voiceId: Int, voiceName: String, volume: Int, speed: Int) {
                            mVoiceId = voiceId
                            mVoiceName = voiceName
                            mVoiceVolume = volume
                            mVoiceSpeed = speed
                            binding.tvVideoCharacterVoice.text = voiceName
                        }
                    }))
                }
            }
        })
        binding.clVideoMusic.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                activity?.let {
                    // Same pattern as the voice dialog: the current music values go in, and
                    // onConfirm replaces all four fields and the label.
                    DialogHelper.show(it, SetMusicDialog(mMusicBeanId, mMusicBeanName, mMusicBeanUrl, mMusicVolume).setListener(object : SetMusicDialog.Listener {
                        override fun onConfirm(musicBeanId: Int, musicBeanName: String, musicBeanUrl: String, volume: Int) {
                            mMusicBeanId = musicBeanId
                            mMusicBeanName = musicBeanName
                            mMusicBeanUrl = musicBeanUrl
                            mMusicVolume = volume
                            binding.tvVideoMusic.text = mMusicBeanName
                        }
                    }))
                }
            }
        })
        // Single-select: a tap on the already selected item does nothing. Otherwise every flag is
        // cleared and only the tapped item is set; for example, with item 0 selected, tapping item
        // 2 clears 0, selects 2 and takes item 2's size into mVideoSize.
        sizeAdapter.setOnItemClickListener { adapter, view, position ->
            if (!sizeAdapter.data[position].isSelect) {
                for (bean in sizeAdapter.data) {
                    bean.isSelect = false
                }
                sizeAdapter.data[position].isSelect = true
                mVideoSize = sizeAdapter.data[position].size
                sizeAdapter.notifyDataSetChanged()
            }
        }
        // Same single-select rule as the size list, and it also records the tapped style's id for
        // checkData and the launch.
        styleAdapter.setOnItemClickListener { adapter, view, position ->
            if (!styleAdapter.data[position].isSelect) {
                for (bean in styleAdapter.data) {
                    bean.isSelect = false
                }
                mStyleId = styleAdapter.data[position].id
                styleAdapter.data[position].isSelect = true
                styleAdapter.notifyDataSetChanged()
            }
        }
    }



    /**
     * Checks run in order and stop at the first failure with its own toast. For example, a
     * 29-character text passes the empty check but fails the 30-character minimum, where length
     * counts UTF-16 chars.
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

    override fun initResponseListener() {
        super.initResponseListener()
        // A null result is ignored, so userPoint keeps its previous value.
        viewModel.getUserPointResult.observe(this) {
            if (it != null) {
                userPoint = it.userPoint
            }
        }
        viewModel.getVideoStylesResult.observe(this) {
            if (it != null) {
                // Once the result is non-null, its list must be non-null too, or the !! throws.
                styleAdapter.setNewInstance(it.list!!)
            }
        }
    }

    /**
     * -1 means no voice has been confirmed, so checkData requires the voice dialog to be confirmed
     * at least once.
     */
    internal var mVoiceId = -1
    internal var mVoiceName = ""
    internal var mVoiceVolume = 0
    internal var mVoiceSpeed = 0
    private var mVideoSize = ""
    internal var mMusicBeanId = -1
    /**
     * Same text as the initial music label set in initView.
     */
    internal var mMusicBeanName = "不添加背景音乐"
    internal var mMusicBeanUrl = ""
    /**
     * Starting music volume, handed to the music dialog and passed on to the storyboard screen
     * unless the dialog changes it.
     */
    internal var mMusicVolume = 50
}
