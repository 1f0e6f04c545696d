/*
 * Binds point-history rows for a paged list. The sign of costPoint picks the title, its absolute
 * value is shown with the points label, and createDate is formatted as a full date-time when
 * present.
 */
package com.sw.textvideo.core.score.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.chatgpt.R
import com.sw.basiclib.utils.DateUtil
import com.sw.chatgpt.databinding.ItemScoreRecordBinding
import com.sw.textvideo.core.score.bean.PointListBean
import kotlin.math.abs

class ScoreRecordAdapter : BaseQuickAdapter<PointListBean.Item, BaseDataBindingHolder<ItemScoreRecordBinding>>(R.layout.item_score_record),
    LoadMoreModule {
    override fun convert(
        holder: BaseDataBindingHolder<ItemScoreRecordBinding>,
        item: PointListBean.Item
    ) {
        holder.dataBinding?.apply {
            tvScoreRecordCount.text = abs(item.costPoint).toString()+"积分"
            // Example: costPoint -50 shows 50 under the purchase title; zero counts as
            // consumption.
            if (item.costPoint<0){
                tvScoreRecordTitle.text ="购买会员积分"
            }else{
                tvScoreRecordTitle.text ="消耗会员积分"
            }
            // A null date leaves the earlier time text of a recycled row in place.
            item.createDate?.let {
                tvScoreRecordTime.text = DateUtil.getTimeString("yyyy-MM-dd HH:mm:ss", it)
            }
        }
    }
}
