/*
 * Binds each storyboard section to a row with a 1-based label and an EditText. Edits are reported
 * through OnTextChangeListener with the row's current position. Because rows are recycled, each
 * bind removes the watcher left by the previous bind, sets the text, then attaches a new watcher.
 * Otherwise old watchers would report edits for rows they no longer show.
 */
package com.sw.textvideo.core.text_video.adapter

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R

/**
 * The storyboard sections, each an editable text with a delete button (a child click on
 * tv_storyboard_delete). Edits are reported through OnTextChangeListener with the row's position.
 */
class ContentStoryboardAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_content_storyboard) {

    interface OnTextChangeListener {
        fun textChange(position: Int, s: String)
    }

    private var onTextChangeListener: OnTextChangeListener? = null

    init {
        // This routes delete taps to the adapter's child click listener instead of the row's
        // click.
        addChildClickViewIds(R.id.tv_storyboard_delete)
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        onTextChangeListener = listener
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        // Position 0 shows 分镜1.
        holder.setText(R.id.tv_storyboard_index, "分镜${holder.adapterPosition + 1}")
        val editText = holder.getView<EditText>(R.id.et_storyboard_content)
        (editText.tag as? TextWatcher)?.let { editText.removeTextChangedListener(it) }
        // By now the old watcher has been removed, so this setText reports nothing. Skipping it
        // when the text is equal keeps the cursor in place.
        if (editText.text.toString() != item) {
            editText.setText(item)
        }
        // The watcher is stored in the tag so the next bind of this recycled view can find and
        // remove it.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // The position is read when the text changes, not at bind, so the row's later
                // moves are followed. A negative value means the row has left the adapter.
                val position = holder.adapterPosition
                // Text equal to data[position] is not reported, so writing the edit back into data
                // and rebinding fires nothing further.
                if (position >= 0 && s.toString() != data[position]) {
                    onTextChangeListener?.textChange(position, s.toString())
                }
            }
        }
        editText.addTextChangedListener(watcher)
        editText.tag = watcher
    }
}
