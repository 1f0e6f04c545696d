/*
 * Adapts BannerBean items to the banner library's pages. onCreateHolder inflates
 * item_create_banner and caches its three views in Holder, and onBindView fills them from one
 * bean.
 */
package com.sw.chatgpt.core.main.create.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.R
import com.sw.chatgpt.core.main.create.bean.BannerBean
import com.youth.banner.adapter.BannerAdapter

/** The create tab's banners: picture, title and subtitle; a tap hands on the banner's position. */
class MyBannerAdapter(list: List<BannerBean>) : BannerAdapter<BannerBean, MyBannerAdapter.Holder>(list) {

    /**
     * Looks up its views once, so binding needs no findViewById.
     */
    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.iv_banner)
        val title: TextView = view.findViewById(R.id.tv_banner_title)
        val subTitle: TextView = view.findViewById(R.id.tv_banner_sub_title)
    }

    fun setOnItemClickListener(listener: (Int) -> Unit) {
        // Drops the banner data the library passes and keeps only the position, so the caller maps
        // it back to its own list.
        setOnBannerListener { _, position -> listener(position) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_create_banner, parent, false))

    override fun onBindView(holder: Holder, data: BannerBean, position: Int, size: Int) {
        // imgRes is a drawable resource id, set directly with no image loading.
        holder.image.setImageResource(data.imgRes)
        holder.title.text = data.title
        holder.subTitle.text = data.subTitle
    }
}
