/*
 * Binds each VIPBean.Item to an item_vip row. The text comes from the item's points, daily price,
 * title and money. The background and colors depend on two things: whether the item is selected,
 * and whether its id is above -1. The item's showTip value decides which of three tip views
 * appear. One countdown timer is created with the adapter, shared by every row that shows a
 * countdown, and reset when the hosting lifecycle is destroyed.
 */
package com.sw.chatgpt.core.subscription.adapter

import android.content.Context
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.databinding.ItemVipBinding
import com.sw.chatgpt.util.DateUtil

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import java.util.Calendar

class VipAdapter(var mContext : Context) :
    BaseQuickAdapter<VIPBean.Item, BaseDataBindingHolder<ItemVipBinding>>(R.layout.item_vip), LoadMoreModule {

    /**
     * This is read only once, when the adapter is built, so the countdown aims at the end of the
     * day the adapter was made, not the day a row is bound.
     */
    private var calendar: Calendar = Calendar.getInstance()
    /**
     * The countdown length is whatever DateUtil.calculateTime derives from that day's 23:59:59
     * string, and it ticks every 1000 ms. Calendar.MONTH is zero-based, hence the +1, so March (2)
     * is written as 3.
     */
    private var timer: CountDownTimerSupport? =
        CountDownTimerSupport(
            DateUtil.calculateTime(
                "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${
                    calendar.get(
                        Calendar.DAY_OF_MONTH
                    )
                } 23:59:59", "yyyy-MM-dd HH:mm:ss"
            ), 1000
        )

    init {
        // The shared countdown ends with the screen that shows it, so it holds no views after.
        (mContext as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer?.reset()
        })
    }

    /**
     * This runs for every row shown, including recycled ones. Each of the four styling branches
     * below sets the same six properties (background, title text and color, price text and color,
     * daily price color), so no row keeps colors from the item it showed before.
     */
    override fun convert(holder: BaseDataBindingHolder<ItemVipBinding>, item: VIPBean.Item) {

        holder.dataBinding?.apply {

            // This view shows userPoint with a points label; oldMoney is not read anywhere in this
            // adapter.
            tvVipOldPrice.setText("赠送${item.userPoint}积分")
            tvVipDayMoney.setText("${item.dayMoney}")

            // A selected row with id above -1 gets bg_vip_select and FFDA20 prices. A selected row
            // with id -1 or lower gets the purple background and FFECC8 prices.
            if (item.select) {
                if (item.id > -1){
                    clVipMain.setBackgroundResource(R.mipmap.bg_vip_select)
                    tvVipTitle.setText(item.title)
                    tvVipTitle.setTextColor(mContext.resources.getColor(R.color.white))
                    tvVipPrice.setText("¥${item.money}")
                    tvVipPrice.setTextColor(mContext.resources.getColor(R.color.yellow_FFDA20))
                    tvVipDayMoney.setTextColor(mContext.resources.getColor(R.color.yellow_FFDA20))
                }else{
                    clVipMain.setBackgroundResource(R.mipmap.bg_vip_select_purple)
                    tvVipTitle.setText(item.title)
                    tvVipTitle.setTextColor(mContext.resources.getColor(R.color.white))
                    tvVipPrice.setText("¥${item.money}")
                    tvVipPrice.setTextColor(mContext.resources.getColor(R.color.yellow_FFECC8))
                    tvVipDayMoney.setTextColor(mContext.resources.getColor(R.color.yellow_FFECC8))
                }

            }else{
                // Unselected rows share the stroke outline and a dimmed title. The two id cases
                // differ only in price colors.
                if (item.id > -1){
                    clVipMain.setBackgroundResource(R.drawable.shape_stoke_2df1ff_1dp_radius_6dp)
                    tvVipTitle.setText(item.title)
                    tvVipTitle.setTextColor(mContext.resources.getColor(R.color.white_CCFFFFFF))
                    tvVipPrice.setText("¥${item.money}")
                    tvVipPrice.setTextColor(mContext.resources.getColor(R.color.yellow_FFDA20))
                    tvVipDayMoney.setTextColor(mContext.resources.getColor(R.color.yellow_FFDA20))
                }else{
                    clVipMain.setBackgroundResource(R.drawable.shape_stoke_2df1ff_1dp_radius_6dp)
                    tvVipTitle.setText(item.title)
                    tvVipTitle.setTextColor(mContext.resources.getColor(R.color.white_CCFFFFFF))
                    tvVipPrice.setText("¥${item.money}")
                    tvVipPrice.setTextColor(mContext.resources.getColor(R.color.white))
                    tvVipDayMoney.setTextColor(mContext.resources.getColor(R.color.yellow_FFECC8))
                }

            }

            // A showTip value other than 0, 1, -1 or 2 matches no branch and changes no
            // visibility, so the row keeps whatever its recycled views last showed.
            when (item.showTip) {
                0 -> {
                    //倒计时
                    ivVipTip.visibility = View.GONE
                    svgaVipTip.visibility = View.VISIBLE
                    tvCountDown.visibility = View.VISIBLE
                    // Because one timer serves all rows, each bind with showTip 0 gives it a
                    // listener that writes the formatted remaining time into this row's
                    // tvCountDown.
                    timer?.setOnCountDownTimerListener(object : OnCountDownTimerListener{
                        override fun onTick(millisUntilFinished: Long) {
                            tvCountDown.text = "${DateUtil.formatLongToTimeStr(millisUntilFinished)}"
                        }

                        override fun onFinish() {

                        }

                    })
                    // start is called on every bind of a countdown row, not only the first; only
                    // the reset in the init block stops the timer.
                    timer?.start()
                }
                1 -> {
                    //图片
                    ivVipTip.visibility = View.VISIBLE
                    svgaVipTip.visibility = View.GONE
                    tvCountDown.visibility = View.GONE
                }
                -1, 2 -> {
                    //纯色
                    ivVipTip.visibility = View.GONE
                    svgaVipTip.visibility = View.GONE
                    tvCountDown.visibility = View.GONE
                }

            }
        }


    }
}
