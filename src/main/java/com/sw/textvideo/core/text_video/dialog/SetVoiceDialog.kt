/*
 * Shows a dialog that lets the user choose a voice from a list fetched through TextVideoViewModel,
 * plus two SeekBar values, and returns the choice through a listener. initView seeds both bars
 * from the constructor values. initResponseListener observes the voice list, rebuilds the
 * RadioGroup from it and only then triggers the fetch. Each button's checked callback overwrites
 * voiceId and voiceName, and confirm reads those fields with the bars' current progress. The
 * reported result is therefore whatever was last checked, not the constructor arguments.
 */
package com.sw.textvideo.core.text_video.dialog

import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.SeekBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.text_video.TextVideoViewModel

/**
 * Picks the dubbing voice (from the backend) with its volume and speed; the current choice is
 * shown checked. Confirm hands the choice to the listener, cancel keeps the old one.
 */
class SetVoiceDialog(private var voiceId: Int, private val volume: Int, private val speed: Int) : BaseDialogFragment() {

    interface Listener {
        fun onConfirm(voiceId: Int, voiceName: String, volume: Int, speed: Int)
    }

    /**
     * Null until setListener is called; confirm then still dismisses but reports nothing.
     */
    private var listener: Listener? = null
    /**
     * Filled only by a button's checked callback, so if the preset voiceId matches no loaded
     * voice, or the list has not arrived, confirm sends the id with an empty name.
     */
    private var voiceName = ""
    private lateinit var rgVoice: RadioGroup
    private lateinit var sbVolume: SeekBar
    private lateinit var sbSpeed: SeekBar

    fun setListener(listener: Listener): SetVoiceDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_set_voice

    override fun initView() {
        rgVoice = requireView().findViewById(R.id.rg_voice)
        sbVolume = requireView().findViewById(R.id.sb_voice_volume)
        sbSpeed = requireView().findViewById(R.id.sb_voice_speed)
        sbVolume.progress = volume
        sbSpeed.progress = speed
    }

    override fun initListener() {
        requireView().findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                dismissAllowingStateLoss()
            }
        })
        requireView().findViewById<TextView>(R.id.tv_confirm).setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Any id of -1 or below counts as no choice: the toast is shown and the dialog
                // stays open.
                if (voiceId <= -1) {
                    ToastUtil.show("请选择配音角色")
                    return
                }
                listener?.onConfirm(voiceId, voiceName, sbVolume.progress, sbSpeed.progress)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
        val viewModel = ViewModelProvider(this).get(TextVideoViewModel::class.java)
        viewModel.getVideoVoicesResult.observe(viewLifecycleOwner) { voices ->
            rgVoice.removeAllViews()
            voices?.list?.forEach { voice ->
                val button = layoutInflater.inflate(R.layout.item_voice, rgVoice, false) as RadioButton
                button.text = voice.name
                // The listener is attached before the button is added and checked below, so the
                // preselection also fills voiceId and voiceName.
                button.setOnCheckedChangeListener { _, checked ->
                    if (checked) {
                        voiceId = voice.id
                        voiceName = voice.name
                    }
                }
                rgVoice.addView(button)
                // Preselects the voice whose id equals the current voiceId; for example, a dialog
                // built with voiceId 3 opens with the id-3 voice checked.
                if (voice.id == voiceId) {
                    button.isChecked = true
                }
            }
        }
        // Called after the observer is attached, and the answer reaches the group through
        // getVideoVoicesResult.
        viewModel.getVideoVoices()
    }

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true
}
