/*
 * Shows one tab of create items in a three-column grid. The type bean and tab position come from
 * arguments set by start, and the list is requested by type id whenever the adapter is still empty
 * on resume. When the observer receives a non-empty list, it fills the adapter and adds a footer
 * that opens the wish editor. The first two tabs also get three built-in entries ahead of the
 * server items. An empty result shows an empty view with the same wish action instead. Taps are
 * routed by item title to the painting plaza, the text video screen or the item detail screen.
 */
package com.sw.chatgpt.core.main.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.config.Config
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.adapter.CreateAdapter
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.core.paint.plaza.PaintPlazaActivity
import com.sw.chatgpt.core.text_video.TextLiveVideoActivity
import com.sw.chatgpt.core.wish.EditWishActivity
import com.sw.chatgpt.databinding.FragmentCreateListBinding
import kotlin.jvm.JvmStatic

class CreateListFragment : BaseMvvmFragment<FragmentCreateListBinding, CreateViewModel>() {

    /**
     * Its id keys the list request made in initResume.
     */
    private var bean: CreateTypeBean.Item? = null
    private var adapter: CreateAdapter? = null
    private var footView: View? = null
    /**
     * Tab index from the arguments, -1 when absent; only 0 and 1 receive the built-in entries.
     */
    private var position = -1
    /**
     * Inflated against the recycler view without attaching, so it gets that parent's layout params
     * before the adapter shows it.
     */
    var emptyView: View? = null

    override fun initIntentData() {
        // Both reads depend on the bundle built in start; the cast and the !! expect it to be
        // present.
        bean = arguments?.getSerializable(CREATE_BEAN) as CreateTypeBean.Item
        position = arguments?.getInt(CREATE_POSITION, -1)!!
    }

    override fun getLayout(): Int {
        return R.layout.fragment_create_list
    }

    override fun initView() {
        // Inflated once here and reused by every list result.
        footView = View.inflate(requireContext(), R.layout.layout_create_foot_view, null)
        emptyView = LayoutInflater.from(requireContext())
            .inflate(R.layout.layout_create_empty_view, binding.rvCreateContent, false)
        emptyView?.findViewById<TextView>(R.id.tv_confirm)!!.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(EditWishActivity::class.java)
            }
        })
    }

    override fun initData() {
        // initListener and initResume reach the adapter through safe calls, so they do nothing
        // until it is created here.
        adapter = CreateAdapter()
        binding.rvCreateContent.layoutManager = GridLayoutManager(requireContext(), 3)
        binding.rvCreateContent.adapter = adapter
    }

    override fun initResume() {
        // Requests only while the adapter holds no data, so returning to a filled tab does not
        // refetch. A tab whose result was empty requests again on each resume.
        if (adapter != null && adapter?.data.isNullOrEmpty()) {
            viewModel.getAICreateListsByType(bean?.id!!)
        }
    }

    override fun initListener() {
        // Matches on title text, so any item, including one from the server, whose title equals a
        // built-in title goes to that built-in target. Both video titles open the text video
        // screen with 1.
        adapter?.setOnItemClickListener { adapter, view, position ->
            val item: CreateItem = adapter.data[position] as CreateItem
            if (item.title == "AI绘画") {
                startActivity(PaintPlazaActivity::class.java)
            } else if (item.title == "小说推文制作") {
                TextLiveVideoActivity.start(requireActivity(), 1)
            } else if (item.title == "漫画推文制作") {
                TextLiveVideoActivity.start(requireActivity(), 1)
            } else {
                CreateDetailActivity.start(requireContext(), item)
            }
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAICreateListsByTypeResult.observe(this, {

            if (it != null) {
                // A non-empty list is shown with the footer; an empty one drops footers and shows
                // emptyView.
                if (it.list.size > 0) {
                    // The first two tabs get the built-in entries prepended
                    if (position == 0 || position == 1) {
                        val createItem = CreateItem()
                        createItem.localImage = R.mipmap.ic_ai_create_paint
                        // The icon defaults to the plain painting image. STYLE_ID values "0" to
                        // "7" pick a variant, and any other value keeps the default.
                        when (Config.STYLE_ID) {
                            "0" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint
                            }
                            "1" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint_1
                            }
                            "2" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint_2
                            }
                            "3" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint_3
                            }
                            "4" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint_4
                            }
                            "5" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint_5
                            }
                            "6" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint_6
                            }
                            "7" -> {
                                createItem.localImage = R.mipmap.ic_ai_create_paint_7
                            }
                        }
                        createItem.title = "AI绘画"
                        createItem.useCount = "6.2w"
                        createItem.subTitle = "文字变成图片"
                        // Every insert is at index 0, so the final order is comic, novel,
                        // painting, then the server items.
                        it.list.add(0, createItem)

                        val createItem1 = addCreateItem("小说推文制作", "5.3w", "快速生成视频")
                        it.list.add(0, createItem1)
                        val createItem2 = addCreateItem("漫画推文制作", "8.3w", "一键生成动漫视频")
                        it.list.add(0, createItem2)
                        adapter?.setNewInstance(it.list)
                    } else {
                        adapter?.setNewInstance(it.list)
                    }
                    val view: ImageView? = footView?.findViewById(R.id.iv_add_function)
                    view!!.setOnClickListener(object : OnFastClickListener() {
                        override fun onViewClick(view: View) {
                            startActivity(EditWishActivity::class.java)
                        }
                    })
                    // Runs on every non-empty result, passing the same footView instance each
                    // time.
                    adapter?.addFooterView(footView!!)
                } else {
                    adapter?.removeAllFooterView()
                    adapter?.setEmptyView(emptyView!!)
                }
            }

        })
    }

    /**
     * Picks the local image from the title; a title matching neither branch gets no local image.
     */
    private fun addCreateItem(title: String, useCount: String, subTitle: String): CreateItem {
        val item = CreateItem()
        if (title == "小说推文制作") {
            item.localImage = R.mipmap.ic_novel
        } else if (title == "漫画推文制作") {
            item.localImage = R.mipmap.ic_dongman
        }
        item.title = title
        item.useCount = useCount
        item.subTitle = subTitle
        return item
    }

    companion object {
        private const val CREATE_BEAN = "create_bean"
        private const val CREATE_POSITION = "create_position"

        @JvmStatic
        fun start(createTypeBean: CreateTypeBean.Item, position: Int): CreateListFragment {
            val fragment = CreateListFragment()
            val bundle = Bundle()
            bundle.putSerializable(CREATE_BEAN, createTypeBean)
            bundle.putInt(CREATE_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun useEventBus(): Boolean {
        return false
    }
}
