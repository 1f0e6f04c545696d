/*
 * Binds each point-product row: it highlights the selected item, shows the points, the price and a
 * truncated per-point price, and picks a tip badge by tipType. One countdown timer, built when the
 * adapter is created, is shared by every row. Each bind with tipType 0 sets the timer's listener
 * again and starts it, so ticks write into the views of the row bound last. The timer is reset
 * when the lifecycle owner found on the RecyclerView's view tree reaches ON_DESTROY.
 */
package com.sw.textvideo.core.score.adapter

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.sw.chatgpt.R
import com.sw.chatgpt.databinding.ItemScoreBinding
import com.sw.chatgpt.util.DateUtil
import com.sw.textvideo.core.score.bean.PointProductsBean
import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Calendar

class ScoreAdapter : BaseQuickAdapter<PointProductsBean.Item, BaseDataBindingHolder<ItemScoreBinding>>(R.layout.item_score) {
    /**
     * Read once at construction, so the countdown targets the end of the day the adapter was
     * created, not the day a row is bound.
     */
    private val calendar = Calendar.getInstance()

    // Counts down to the end of the current day
    private val timer = CountDownTimerSupport(
        DateUtil.calculateTime(
            "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.MONTH) + 1}-${
                calendar.get(
                    Calendar.DAY_OF_MONTH
                )
            } 23:59:59",
            "yyyy-MM-dd HH:mm:ss"
        ),
        1000
    )

    // The countdown stops when the screen showing it is destroyed.
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // When the view tree has no lifecycle owner, no observer is added and the timer is not
        // reset here; each attach adds another observer.
        ViewTreeLifecycleOwner.get(recyclerView)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) timer.reset()
        })
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemScoreBinding>,
        item: PointProductsBean.Item
    ) {
        holder.dataBinding?.apply {
            // Only the background and the price colour differ between selected and unselected
            // rows; both branches also set the per-point text colour, so a recycled holder does
            // not keep the other style.
            if (item.select) {
                clVipMain.setBackgroundResource(R.mipmap.bg_vip_select)
                tvScorePrice.setTextColor(context.resources.getColor(R.color.yellow_FFDA20))
                tvScoreMoney.setTextColor(context.resources.getColor(R.color.white_66ffffff))
            } else {
                clVipMain.setBackgroundResource(R.drawable.shape_stoke_2df1ff_1dp_radius_6dp)
                tvScorePrice.setTextColor(context.resources.getColor(R.color.white))
                tvScoreMoney.setTextColor(context.resources.getColor(R.color.white_66ffffff))
            }
            tvVipTitle.text = item.userPoint.toString()+"积分"
            tvScorePrice.text = "¥${item.money}"
            // Per-point price kept to two decimals, rounded down, so the value is truncated.
            // Example: money 30, userPoint 300 gives 3000/300 = 10, then 10/100 = 0.10.
            val divide = BigDecimal(item.money * 100 / item.userPoint).divide(BigDecimal(100), 2, RoundingMode.DOWN)
            tvScoreMoney.text = "≈${divide}元/积分"
            // Values other than 0, 1, 2 and -1 leave the visibilities a recycled holder had
            // before.
            when (item.tipType) {
                0 -> {
                    ivVipTip.visibility = View.GONE
                    svgaVipTip.visibility = View.VISIBLE
                    tvCountDown.visibility = View.VISIBLE
                    timer.setOnCountDownTimerListener(object : OnCountDownTimerListener {
                        override fun onTick(millisUntilFinished: Long) {
                            // Splits the remaining time into hours, minutes and seconds; 3661000
                            // ms is 3661 s and prints 01:01:01.
                            tvCountDown.text = String.format(
                                "%02d:%02d:%02d",
                                millisUntilFinished / 1000 / 3600,
                                millisUntilFinished / 1000 % 3600 / 60,
                                millisUntilFinished / 1000 % 60
                            )
                        }

                        // Hides the animated tip and countdown only in the row whose views the
                        // listener captured, which is the row bound last with tipType 0.
                        override fun onFinish() {
                            svgaVipTip.visibility = View.GONE
                            tvCountDown.visibility = View.GONE
                        }

                        override fun onCancel() {
                        }

                    })
                    timer.start()

                }
                1 -> {
                    ivVipTip.visibility = View.VISIBLE
                    svgaVipTip.visibility = View.GONE
                    tvCountDown.visibility = View.GONE
                }
                2, -1 -> {
                    ivVipTip.visibility = View.GONE
                    svgaVipTip.visibility = View.GONE
                    tvCountDown.visibility = View.GONE
                }
            }
        }



    }


}
