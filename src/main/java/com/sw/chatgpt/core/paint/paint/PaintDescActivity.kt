/*
 * Loads the description helper's examples and words through PaintDescViewModel, then shows the
 * examples in a vertical list and the words of every type in a three-column grid. The user builds
 * a description in etDesc: a tapped example replaces the text, and a tapped word is appended after
 * a comma. Sending posts the trimmed text as a PaintDescSendEvent and closes the screen, so
 * whatever listens for that event gets the description.
 */
package com.sw.chatgpt.core.paint.paint

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.paint.adapter.PaintExampleAdapter
import com.sw.chatgpt.databinding.ActivityPaintDescBinding
import com.sw.chatgpt.event.PaintDescSendEvent

/**
 * 描述助手: compose a description from an example or from words of each kind, then send it back to
 * the paint page that opened this screen (PaintDescSendEvent).
 */
class PaintDescActivity : BaseMvvmActivity<ActivityPaintDescBinding, PaintDescViewModel>() {

    private val adapterExample by lazy { PaintExampleAdapter() }
    private val adapterWord by lazy { PaintExampleAdapter() }

    override fun getLayout(): Int = R.layout.activity_paint_desc

    override fun initIntentData() = Unit

    override fun initData() {
        binding.rvDescExample.layoutManager = LinearLayoutManager(this)
        binding.rvDescExample.adapter = adapterExample
        binding.rvDescWord.layoutManager = GridLayoutManager(this, 3)
        binding.rvDescWord.adapter = adapterWord
        // The request starts once, here; its reply comes back through paintDescResult, which
        // initResponseListener observes.
        viewModel.getPaintDesc()
    }

    override fun initView() = initTitle("描述助手")

    override fun initResume() = Unit

    override fun initListener() {
        adapterExample.setOnItemClickListener { _, _, position ->
            binding.etDesc.setText(adapterExample.data[position])
        }
        adapterWord.setOnItemClickListener { _, _, position ->
            val text = binding.etDesc.text.toString()
            val word = adapterWord.data[position]
            // A comma is added only when there is already text: empty text and a tap on "a" gives
            // "a", and a tap on "b" then gives "a,b".
            binding.etDesc.setText(if (text.isEmpty()) word else "$text,$word")
        }
        binding.tvDescSend.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                val content = binding.etDesc.text.toString().trim()
                // The check runs after trimming, so text made only of spaces counts as empty and
                // nothing is posted.
                if (content.isEmpty()) {
                    showToast("请输入图片的描述")
                    return
                }
                EventBusHelper.post(PaintDescSendEvent(content))
                finish()
            }
        })
    }

    override fun initResponseListener() {
        viewModel.paintDescResult.observe(this) { bean ->
            adapterExample.setNewInstance(bean.examples)
            // The words of every type go into one grid in type order; a type whose words are null
            // adds nothing.
            adapterWord.setNewInstance(bean.types?.flatMap { it.words ?: arrayListOf() }?.toMutableList())
        }
    }

    companion object {
        private const val PAINT_DESC_TYPE = "PAINT_DESC_TYPE"

        /** type: the page the description goes back to (1 painting from words). */
        @JvmStatic
        fun start(context: Activity, type: Int) {
            context.startActivity(Intent(context, PaintDescActivity::class.java).putExtra(PAINT_DESC_TYPE, type))
        }
    }
}
