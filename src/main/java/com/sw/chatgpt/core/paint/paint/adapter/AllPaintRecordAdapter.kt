/*
 * Binds AllPaintBean.Item rows into an item layout with nine ImageView slots, one per aspect
 * ratio, plus a progress overlay. convert runs in three steps. First it replaces the attach-state
 * listener that drives the SVGA animation. Next it sets the overlay from item.status. Last it
 * makes exactly one slot visible and passes it to loadImage. loadImage sets the overlay caption,
 * and on success it loads item.img into the slot; for failed or pending rows it only paints a
 * black background. Going by loadImage's own comments, status 0 means failed, 1 and 2 mean queued
 * or drawing, and 3 means success.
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
import com.sw.chatgpt.core.paint.draw.bean.AllPaintBean
import com.sw.chatgpt.util.ImageUtils

/**
 * BaseQuickAdapter inflates item_all_paint_record for each new holder and calls convert on every
 * bind. Implementing LoadMoreModule turns on the library's load-more support so the host can
 * append pages to the list.
 */
class AllPaintRecordAdapter :
    BaseQuickAdapter<AllPaintBean.Item, BaseViewHolder>(R.layout.item_all_paint_record), LoadMoreModule {

    /**
     * Holders are recycled, so each bind has to set every visibility it relies on; otherwise a row
     * keeps whatever state the previous item left in it.
     */
    override fun convert(holder: BaseViewHolder, item: AllPaintBean.Item) {
        // 解除之前的监听器，避免重复监听
        if (holder.itemView.tag != null) {
            // The tag holds the listener that an earlier bind of this same itemView stored, so
            // removing it keeps at most one listener per view. The cast assumes nothing else
            // writes itemView.tag; any other object stored there would throw ClassCastException
            // here.
            holder.itemView.removeOnAttachStateChangeListener(holder.itemView.tag as View.OnAttachStateChangeListener)
        }

        // 随条目挂载状态启停SVGA动画
        val svgaListen = object : View.OnAttachStateChangeListener {
            // Fires when the row scrolls back onto the screen and restarts the animation. It looks
            // up iv_process through the holder each time instead of capturing the view.
            override fun onViewAttachedToWindow(v: View) {
                holder.getView<SVGAImageView>(R.id.iv_process).startAnimation()
            }

            // Stopping on detach keeps rows that have scrolled off screen from animating.
            override fun onViewDetachedFromWindow(v: View) {
                holder.getView<SVGAImageView>(R.id.iv_process).stopAnimation()
            }
        }
        // The listener captures this holder, and it must be stored in the tag on the next line so
        // the following bind can remove it.
        holder.itemView.addOnAttachStateChangeListener(svgaListen)
        // 把监听器存在tag里，方便下次绑定时取消监听
        holder.itemView.tag = svgaListen
        // Each slot is presumably sized for one ratio in the layout. Exactly one slot ends up
        // VISIBLE per bind, and all the others are set to GONE.
        val ivContent11 = holder.getView<ImageView>(R.id.iv_paint_content_1_1)
        val ivContent34 = holder.getView<ImageView>(R.id.iv_paint_content_3_4)
        val ivContent43 = holder.getView<ImageView>(R.id.iv_paint_content_4_3)
        val ivContent12 = holder.getView<ImageView>(R.id.iv_paint_content_1_2)
        val ivContent916 = holder.getView<ImageView>(R.id.iv_paint_content_9_16)
        val ivContent169 = holder.getView<ImageView>(R.id.iv_paint_content_16_9)
        val ivContent17921024 = holder.getView<ImageView>(R.id.iv_paint_content_1792_1024)
        val ivContent10241792 = holder.getView<ImageView>(R.id.iv_paint_content_1024_1792)
        val ivContent23 = holder.getView<ImageView>(R.id.iv_paint_content_2_3)
        // clProcess is the overlay. It holds the caption tvProcess, the SVGA spinner ivProcess and
        // the failure icon ivPaintFailNew.
        val clProcess = holder.getView<LinearLayout>(R.id.cl_process)
        val tvProcess = holder.getView<TextView>(R.id.tv_process)
        val ivProcess = holder.getView<SVGAImageView>(R.id.iv_process)
        val ivPaintFailNew = holder.getView<ImageView>(R.id.iv_paint_fail_new)
        // Status 3 hides the whole overlay. Status 0 shows the overlay with the failure icon and
        // hides the spinner. Any other value shows the spinner instead. Example: status 2 leaves
        // the overlay visible, hides the icon, shows ivProcess and starts it.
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
                // Adding the listener does not fire it for a view that is already attached. A row
                // rebound while on screen therefore needs this direct call to start animating.
                ivProcess.startAnimation()
            }
        }
        // Rows that are not successful always use the 2:3 slot whatever their size. For status 0,
        // 1 or 2, loadImage then sets only the caption and a black background, and item.img is not
        // read.
        if (item.status != 3) {
            ivContent11.visibility = View.GONE
            ivContent34.visibility = View.GONE
            ivContent43.visibility = View.GONE
            ivContent12.visibility = View.GONE
            ivContent916.visibility = View.GONE
            ivContent169.visibility = View.GONE
            ivContent17921024.visibility = View.GONE
            ivContent10241792.visibility = View.GONE
            ivContent23.visibility = View.VISIBLE
            loadImage(item.status, tvProcess, ivContent23, item.img)
        } else {
            // item.size holds pixel pairs ("768:768"), plain ratios ("3:4") or the codes "1", "2"
            // and "3". Several keys share a slot: "768:768", "1" and "1:1" all use the 1:1 slot;
            // "768:1024" and "3:4" use 3:4; "4:3" and "1024:768" use 4:3. Example: size "16:9"
            // with status 3 shows only ivContent169 and loads item.img into it. The 2:3 slot is
            // never chosen on this success path.
            when (item.size) {
                // 1:1
                "768:768" -> {
                    ivContent11.visibility = View.VISIBLE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent11, item.img)
                }

                //3:4
                "768:1024" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.VISIBLE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent34, item.img)
                }

                "1" -> {
                    ivContent11.visibility = View.VISIBLE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent11, item.img)
                }
                "2" ->{
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.VISIBLE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent17921024, item.img)
                }
                "3" ->{
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.VISIBLE
                    loadImage(item.status, tvProcess, ivContent10241792, item.img)
                }

                // 1:1
                "1:1" -> {
                    ivContent11.visibility = View.VISIBLE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent11, item.img)
                }

                // 1:2
                "1:2" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.VISIBLE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent12, item.img)
                }

                // 3:4
                "3:4" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.VISIBLE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent34, item.img)
                }

                // 4:3
                "4:3" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.VISIBLE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent43, item.img)
                }

                // 16:9
                "16:9" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.VISIBLE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent169, item.img)
                }

                // 9:16
                "9:16" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.GONE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.VISIBLE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent916, item.img)
                }

                // 1024:768
                "1024:768" -> {
                    ivContent11.visibility = View.GONE
                    ivContent34.visibility = View.GONE
                    ivContent43.visibility = View.VISIBLE
                    ivContent12.visibility = View.GONE
                    ivContent916.visibility = View.GONE
                    ivContent169.visibility = View.GONE
                    ivContent17921024.visibility = View.GONE
                    ivContent10241792.visibility = View.GONE
                    ivContent23.visibility = View.GONE
                    loadImage(item.status, tvProcess, ivContent43, item.img)
                }
            }
        }


    }

    /**
     * Only status 3 reads url. Statuses 0, 1 and 2 set just the caption and a black background.
     * Any other status matches no branch and changes neither the caption nor the view. On status 3
     * the caption is still written, even though convert has already hidden the overlay that
     * contains it.
     */
    private fun loadImage(status: Int, tvProcess: TextView, view: ImageView, url: String) {
        when (status) {
            //失败
            0 -> {
                tvProcess.text = "图片生成失败"
                // setBackgroundResource changes only the background; the view's image content is
                // left as it was.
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
                // This is the one place a network image is assigned to a slot. It receives the
                // slot chosen by convert from the size and status.
                ImageUtils.loadImgPaint(view, url)
            }
        }
    }

}
