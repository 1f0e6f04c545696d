/*
 * Binds each comment's name and content into a row of item_subscription_comment. A null field is
 * shown as empty text, so a recycled row does not keep the previous comment's words.
 */
package com.sw.chatgpt.core.subscription.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.subscription.bean.CommentBean

/**
 * The users' comments on the subscription screen: name and comment.
 */
class CommentAdapter : BaseQuickAdapter<CommentBean.Item, BaseViewHolder>(R.layout.item_subscription_comment) {

    override fun convert(holder: BaseViewHolder, item: CommentBean.Item) {
        holder.setText(R.id.tv_comment_name, item.name ?: "")
        holder.setText(R.id.tv_comment_content, item.content ?: "")
    }
}
