/*
 * Binds each template to a row: it loads the picture, shows the name, and shows the select mark
 * and selected state only while isSelect is true. Whoever owns the data changes the selection;
 * this adapter only redraws it.
 */
package com.sw.chatgpt.core.photo_album.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean
import com.sw.chatgpt.util.ImageUtils

/** The templates of a type: picture and name; the chosen one is marked. */
class PaintPhotoTemplateAdapter :
    BaseQuickAdapter<PaintPhotoTemplateListBean.Item, BaseViewHolder>(R.layout.item_paint_photo_template) {

    override fun convert(holder: BaseViewHolder, item: PaintPhotoTemplateListBean.Item) {
        ImageUtils.loadImg(holder.getView<ImageView>(R.id.iv_template), item.img)
        holder.setText(R.id.tv_name, item.name)
        holder.setGone(R.id.tv_select, !item.isSelect)
        holder.itemView.isSelected = item.isSelect
    }
}
