/*
 * Binds each CreateItem to an item_create row of a BaseQuickAdapter list.
 */
package com.sw.chatgpt.core.main.create.adapter

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.CreateItem

/** Writing templates: title, subtitle, how often used, and the app's own picture if it has one. */
class CreateAdapter : BaseQuickAdapter<CreateItem, BaseViewHolder>(R.layout.item_create) {

    override fun convert(holder: BaseViewHolder, item: CreateItem) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_sub_title, item.subTitle)
        // An empty useCount leaves the line blank; otherwise "12" shows as "12人在用".
        holder.setText(R.id.tv_use_count, if (item.useCount.isEmpty()) "" else item.useCount + "人在用")
        val image = holder.getView<ImageView>(R.id.iv_image)
        // Visibility is set on every bind because recycled rows keep the last item's state. A
        // localImage of 0 means no picture and hides the view.
        image.visibility = if (item.localImage != 0) View.VISIBLE else View.GONE
        if (item.localImage != 0) image.setImageResource(item.localImage)
    }
}
