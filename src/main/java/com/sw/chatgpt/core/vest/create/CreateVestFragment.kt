/*
 * Builds the creation tab. It shows a five-slide banner of local images, a search icon that is
 * visible only when AppStoreStatusHelper.isShowReal is true, and a tab layout with a pager built
 * from the creation types the view model loads. initData fills the banner list, creates the
 * adapter and requests both the types and the item list, and the responses arrive through LiveData
 * observers. The item-list observer picks four items by title into fields, and banner taps on
 * positions 0 to 3 open those items in CreateDetailActivity.
 */
package com.sw.chatgpt.core.vest.create

import android.view.View
import com.sw.basiclib.base.mvvm.BaseMvvmFragment
import com.sw.basiclib.utils.statusbar.StatusBarHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.core.create.CreateDetailActivity
import com.sw.chatgpt.core.create.CreateRecordActivity
import com.sw.chatgpt.core.create.CreateViewModel
import com.sw.chatgpt.core.main.create.adapter.MyBannerAdapter
import com.sw.chatgpt.core.main.create.bean.BannerBean
import com.sw.chatgpt.core.main.create.bean.CreateItem
import com.sw.chatgpt.core.paint.bean.PaintBean
import com.sw.chatgpt.core.paint.draw.PaintNewActivity
import com.sw.chatgpt.core.search.SearchActivity
import com.sw.chatgpt.databinding.FragmentCreateVestBinding
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.chatgpt.util.AppStoreStatusHelper
import com.youth.banner.indicator.BaseIndicator

/**
 * 描述：创作
 */
class CreateVestFragment : BaseMvvmFragment<FragmentCreateVestBinding, CreateViewModel>() {

    /**
     * This field is assigned in initData and must be set before initBanner or initListener touch
     * it; otherwise the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var adapter:MyBannerAdapter
    /**
     * The four item fields stay null until the list response contains a matching title. While a
     * field is null, a tap on its banner slide does nothing.
     */
    private var itemBean1:CreateItem? = null
    private var itemBean2:CreateItem? = null
    private var itemBean3:CreateItem? = null
    private var itemBean4:CreateItem? = null
    private var bannerList:ArrayList<BannerBean> = ArrayList()

    override fun getLayout(): Int = R.layout.fragment_create_vest

    override fun initIntentData() {

    }

    override fun initView() {
        StatusBarHelper.initFragmentStatusBar(requireActivity(),binding.clTop)
        initBanner()
        // INVISIBLE rather than GONE keeps the icon's space in the header layout.
        if (!AppStoreStatusHelper.isShowReal()) binding.ivSearch.visibility = View.INVISIBLE
    }

    override fun initListener() {
        binding.tvCreateMy.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(CreateRecordActivity::class.java)
            }
        })
        binding.ivSearch.setOnClickListener(object :OnFastClickListener(){
            override fun onViewClick(view: View) {
                startActivity(SearchActivity::class.java)
            }
        })
        //点击banner
        adapter.setOnItemClickListener { position ->
            when (position) {
                0 -> {
                    if (itemBean1 != null) CreateDetailActivity.start(requireContext(),itemBean1!!)
                }
                1 -> {
                    if (itemBean2 != null) CreateDetailActivity.start(requireContext(),itemBean2!!)
                }
                2 -> {
                    if (itemBean3 != null) CreateDetailActivity.start(requireContext(),itemBean3!!)
                }
                3 -> {
                    if (itemBean4 != null) CreateDetailActivity.start(requireContext(),itemBean4!!)
                }
                4 -> {
                    PaintNewActivity.start(requireActivity(),0, PaintBean())
                }
            }
        }

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getAICreateListsByTypeResult.observe(this){
            // A null or empty list leaves earlier matches in place. If several items share one of
            // the four titles, the last one in the list wins.
            if (it != null && it.list.size>0){
                for (item in it.list){
                    if (item.title == "短视频灵感"){
                        itemBean1 = item
                    }
                    if (item.title == "学生作文"){
                        itemBean2 = item
                    }
                    if (item.title == "新媒体文章"){
                        itemBean3 = item
                    }
                    if (item.title == "文章总结"){
                        itemBean4 = item
                    }
                }
            }
        }
        viewModel.getAICreateTypeResult.observe(this){
            if (it != null){
                // A new CreateTabVestHelper is built on every emission and binds tabLayout and
                // viewPagerCreate again with that result.
                val tabHealper = CreateTabVestHelper(this, it)
                tabHealper.init(binding.tabLayout,binding.viewPagerCreate)
            }
        }
    }

    override fun initData() {
        // The order of adding fixes the banner positions, so the fifth entry is the slide whose
        // tap opens painting rather than a stored item.
        bannerList.add(BannerBean(R.mipmap.img_bg02,"怀旧日漫","二次元画作一键生成"))
        bannerList.add(BannerBean(R.mipmap.img_bg03,"多元层次感","厚涂插画风格一键生成"))
        bannerList.add(BannerBean(R.mipmap.img_bg04,"多元层次感","厚涂插画风格一键生成"))
        bannerList.add(BannerBean(R.mipmap.img_bg05,"多元层次感","厚涂插画风格一键生成"))
        bannerList.add(BannerBean(R.mipmap.img_bg01,"赛博朋克风","未来科技感作品一键生成"))
        adapter = MyBannerAdapter(bannerList)
        // The type request feeds the tab observer, and the list request made with -1 feeds the
        // observer that resolves the four banner targets.
        viewModel.getAICreateTypes()
        viewModel.getAICreateListsByType(-1)
    }

    override fun initResume() {

    }

    override fun useEventBus() = false

    //设置banner
    private fun initBanner(){
        // addBannerLifecycleObserver ties the banner to this fragment's lifecycle, and the
        // indicator is built from the host activity.
        binding.bannerCreate.setAdapter(adapter)
            .addBannerLifecycleObserver(this)
            .setIndicator(BaseIndicator(activity))
    }

}
