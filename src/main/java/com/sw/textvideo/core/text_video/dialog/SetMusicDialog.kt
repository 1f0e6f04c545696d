/*
 * Lets the user change the background music, starting from the current track (id, name, url) and
 * volume. Tracks come from tabbed lists built once TextVideoViewModel returns the music types. The
 * three music fields are working state: selectMusic and the no-music button overwrite them and
 * update tvMusicName. Confirm reads them together with the seek bar and hands them to the
 * listener. Both writers touch the lateinit tvMusicName, so they must run only after initView.
 * Cancel drops any pick.
 */
package com.sw.textvideo.core.text_video.dialog

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.TextVideoViewModel
import com.sw.chatgpt.core.text_video.bean.MusicListBean
import com.sw.textvideo.core.text_video.tab.SetMusicTabHelper

/**
 * Picks the background music: one tab per kind of music (SetMusicTabHelper), each a
 * MusicListFragment whose tap calls selectMusic; "no music" clears the choice. Confirm hands the
 * track and the volume to the listener.
 */
class SetMusicDialog(
    private var musicBeanId: Int,
    private var musicBeanName: String,
    private var musicBeanUrl: String,
    private val volume: Int
) : BaseDialogFragment() {

    interface Listener {
        fun onConfirm(musicBeanId: Int, musicBeanName: String, musicBeanUrl: String, volume: Int)
    }

    /**
     * This stays null until setListener is called; confirm then only dismisses.
     */
    private var listener: Listener? = null
    private var tabHelper: SetMusicTabHelper? = null
    private lateinit var tvMusicName: TextView
    private lateinit var sbVolume: SeekBar

    fun setListener(listener: Listener): SetMusicDialog {
        this.listener = listener
        return this
    }

    /** A track tapped in one of the pages. */
    fun selectMusic(item: MusicListBean.Item) {
        // All three fields are replaced together, so confirm never mixes the id of one track with
        // the url of another.
        musicBeanId = item.id
        musicBeanName = item.name
        musicBeanUrl = item.url
        tvMusicName.text = musicBeanName
    }

    override fun getLayout(): Int = R.layout.dialog_set_music

    override fun setWidth(): Float = 0.9f

    override fun initView() {
        tvMusicName = requireView().findViewById(R.id.tv_music_name)
        sbVolume = requireView().findViewById(R.id.sb_music_volume)
        tvMusicName.text = musicBeanName
        // The seek bar starts at the volume passed in. Confirm returns the value unchanged if the
        // slider is never touched.
        sbVolume.progress = volume
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_no_music).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // An id of -1 and an empty url mark no music. The name is only the text shown.
                musicBeanId = -1
                musicBeanName = "不添加背景音乐"
                musicBeanUrl = ""
                tvMusicName.text = musicBeanName
            }
        })
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The listener is not called, so the caller keeps its previous music.
                dismissAllowingStateLoss()
            }
        })
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // This reads the slider now rather than the volume field, so a moved slider is
                // what gets reported.
                listener?.onConfirm(musicBeanId, musicBeanName, musicBeanUrl, sbVolume.progress)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
        // The ViewModel is scoped to this dialog, so its music types are loaded for it alone.
        val viewModel = ViewModelProvider(this).get(TextVideoViewModel::class.java)
        viewModel.getMusicTypesResult.observe(viewLifecycleOwner) {
            // A null or empty list of types builds no tabs.
            if (!it.isNullOrEmpty()) {
                // The helper receives the current id so it can use the track already chosen.
                tabHelper = SetMusicTabHelper(this, it, musicBeanId).also { helper ->
                    helper.init(
                        requireView().findViewById<TabLayout>(R.id.tab_layout),
                        requireView().findViewById<ViewPager2>(R.id.view_pager)
                    )
                }
            }
        }
        // The request runs after the observer is attached, so its result reaches the observer
        // above.
        viewModel.getMusicTypes()
    }

    override fun onDestroyView() {
        // The tab helper is released before the views it was given are torn down.
        tabHelper?.destroy()
        super.onDestroyView()
    }

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true
}
