/*
 * Lists the templates picked on the screen, each paired with the tab page it came from, and lets
 * the user remove one or all of them. The dialog never edits templateSelect itself. It hands each
 * removal to Listener and then redraws from the same list, so the screen must take the entry out
 * of templateSelect in deleteOne for the count and the closing check to change. initView builds
 * the adapter and the cost line, and initListener, which needs that adapter, wires up the delete
 * buttons.
 */
package com.sw.chatgpt.core.photo_album.dialog

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.basiclib.base.BaseDialogFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.photo_album.bean.PaintPhotoTemplateListBean
import com.sw.chatgpt.util.ImageUtils

/**
 * The chosen templates (tab page and template) with their cost; each can be removed, or all at
 * once. The list is the screen's own, so the screen's listener removes the entries and the dialog
 * shows what is left, closing when nothing is.
 */
class SelectTemplateListDialog(
    private val templateSelect: ArrayList<Pair<Int, PaintPhotoTemplateListBean.Item>>,
    private val allCost: Int
) : BaseDialogFragment() {

    /**
     * With no listener set, a single delete removes nothing and delete-all only closes the dialog.
     */
    private var listener: Listener? = null
    private var tvCost: TextView? = null
    /**
     * This is lateinit and set only in initView, so initListener must run after initView or its
     * first access throws.
     */
    private lateinit var adapter: BaseQuickAdapter<Pair<Int, PaintPhotoTemplateListBean.Item>, BaseViewHolder>

    fun setListener(listener: Listener): SelectTemplateListDialog {
        this.listener = listener
        return this
    }

    override fun getLayout(): Int = R.layout.dialog_select_template_list

    override fun getCanBack(): Boolean = true

    override fun isFullWindow(): Boolean = false

    override fun setCancelable(): Boolean = true

    override fun setCanceledOnTouchOutside(): Boolean = true

    override fun initView() {
        tvCost = view?.findViewById(R.id.tv_cost)
        // allCost is fixed when the dialog is created and shown only here; after a removal, the
        // line shows the count alone.
        tvCost?.text = "已选${templateSelect.size}个模版，消耗${allCost}积分"
        adapter = object : BaseQuickAdapter<Pair<Int, PaintPhotoTemplateListBean.Item>, BaseViewHolder>(
            R.layout.item_select_template, templateSelect
        ) {
            override fun convert(holder: BaseViewHolder, item: Pair<Int, PaintPhotoTemplateListBean.Item>) {
                ImageUtils.loadImg(holder.getView<ImageView>(R.id.iv_template), item.second.img)
                holder.setText(R.id.tv_name, item.second.name)
            }
        }
        adapter.addChildClickViewIds(R.id.tv_delete)
        view?.findViewById<RecyclerView>(R.id.rv_select)?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
    }

    override fun initListener() {
        adapter.setOnItemChildClickListener { _, _, position ->
            val item = templateSelect[position]
            listener?.deleteOne(item.first, item.second)
            adapter.notifyDataSetChanged()
            // The dialog closes once the listener has emptied the list, for example after the last
            // remaining template is removed.
            if (templateSelect.isEmpty()) {
                dismissAllowingStateLoss()
            } else {
                tvCost?.text = "已选${templateSelect.size}个模版"
            }
        }
        view?.findViewById<View>(R.id.tv_delete_all)?.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(v: View) {
                listener?.deleteAll()
                dismissAllowingStateLoss()
            }
        })
    }

    override fun initResponseListener() {
    }

    interface Listener {
        fun deleteAll()
        fun deleteOne(page: Int, bean: PaintPhotoTemplateListBean.Item)
    }
}
