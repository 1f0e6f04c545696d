/*
 * Binds CharacterPaintBean records with the same scheme as the all-records adapter, but on a
 * smaller layout with four slots. item.resolution selects the success slot, and item.imgUrl
 * supplies the image. The attach listener kept in itemView.tag starts and stops the SVGA spinner,
 * and item.status switches the overlay between the failure icon, the spinner and hidden.
 */
package com.sw.chatgpt.core.paint.paint.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.opensource.svgaplayer.SVGAImageView
import com.sw.chatgpt.R
import com.sw.chatgpt.core.paint.bean.CharacterPaintBean
import com.sw.chatgpt.util.ImageUtils

/**
 * Inflates item_character_paint_record. LoadMoreModule lets the host page the records in through
 * the library's load-more support.
 */
class CharacterPaintRecordAdapter :
    BaseQuickAdapter<CharacterPaintBean, BaseViewHolder>(R.layout.item_character_paint_record), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: CharacterPaintBean) {
        // 解除之前的监听器，避免重复监听
        if (holder.itemView.tag != null) {
            // The same tag rule applies as in the all-records adapter. The tag must hold only this
            // listener type, or the cast throws.
            holder.itemView.removeOnAttachStateChangeListener(holder.itemView.tag as View.OnAttachStateChangeListener)
        }

        // 随条目挂载状态启停SVGA动画
        val svgaListen = object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                holder.getView<SVGAImageView>(R.id.iv_process).startAnimation()
            }

            override fun onViewDetachedFromWindow(v: View) {
                holder.getView<SVGAImageView>(R.id.iv_process).stopAnimation()
            }
        }
        holder.itemView.addOnAttachStateChangeListener(svgaListen)
        // 把监听器存在tag里，方便下次绑定时取消监听
        holder.itemView.tag = svgaListen
        val ivContent11 = holder.getView<ImageView>(R.id.iv_paint_content_1_1)
        val ivContent34 = holder.getView<ImageView>(R.id.iv_paint_content_3_4)
        val ivContent43 = holder.getView<ImageView>(R.id.iv_paint_content_4_3)
        val ivContent23 = holder.getView<ImageView>(R.id.iv_paint_content_2_3)
        val clProcess = holder.getView<LinearLayout>(R.id.cl_process)
        val tvProcess = holder.getView<TextView>(R.id.tv_process)
        val ivProcess = holder.getView<SVGAImageView>(R.id.iv_process)
        val ivPaintFailNew = holder.getView<ImageView>(R.id.iv_paint_fail_new)
        if (item.status == 3) {
            clProcess.visibility = View.GONE
        } else {
            clProcess.visibility = View.VISIBLE
            if (item.status == 0) {
                ivPaintFailNew.visibility = View.VISIBLE
                ivProcess.visibility = View.GONE
            } else {
                ivPaintFailNew.visibility = View.GONE
                ivProcess.visibility = View.VISIBLE
                // Called directly because a row bound while already attached gets no new attach
                // callback.
                ivProcess.startAnimation()
            }
        }
        // Every status except 3 uses the 2:3 slot and leaves imgUrl unread.
        if (item.status != 3) {
            ivContent11.visibility = View.GONE
            ivContent34.visibility = View.GONE
            ivContent43.visibility = View.GONE
            ivContent23.visibility = View.VISIBLE
            loadImage(item.status, tvProcess, ivContent23, item.imgUrl)
        } else {
            // Only three pixel strings are matched: "768:768" for the 1:1 slot, "768:1024" for 3:4
            // and "1024:768" for 4:3. Example: resolution "1024:768" with status 3 shows only
            // ivContent43 and loads imgUrl into it.
            when (item.resolution) {
                // 1:1
                "768:768" -> {
                    ivContent11.visibility = View.VISIBLE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent11, item.imgUrl)
                }

                //3:4
                "768:1024" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.VISIBLE
                    ivContent43.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent34, item.imgUrl)
                }

                //4:3
                "1024:768" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.VISIBLE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent43, item.imgUrl)
                }
            }
        }


    }

    /**
     * Works the same as the other adapter's loadImage. Status 0 gets the failed caption, 1 or 2
     * the in-progress caption with a black background, and 3 the success caption plus loadImgPaint
     * with url.
     */
    private fun loadImage(status: Int, tvProcess: TextView, view: ImageView, url: String) {
        when (status) {
            //失败
            0 -> {
                tvProcess.text = "图片生成失败"
                view.setBackgroundResource(R.color.black)
            }

            //排队 绘制中
            1, 2 -> {
                tvProcess.text = "图片生成中, 请稍后查看"
                view.setBackgroundResource(R.color.black)
            }
            //成功
            3 -> {
                tvProcess.text = "图片生成成功"
                ImageUtils.loadImgPaint(view, url)
            }
        }
    }

}
