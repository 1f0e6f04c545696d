/*
 * Shows the user's membership screen with avatar, name, points and a membership badge. Each time
 * the screen resumes it fills these from the cached SpUser values, then calls
 * viewModel.getUserPoint and, for status 2 only, getMemberLevel. The observers registered in
 * initResponseListener then overwrite the points text and, for quarterly or weekly members, the
 * badge and banner. Status 3 is drawn from the cache alone, with no member-level request.
 */
package com.sw.chatgpt.core.subscription

import android.app.Activity
import android.content.Intent
import android.text.Html
import android.text.TextUtils
import android.view.View

import androidx.core.view.isVisible

import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.core.score.BuyScoreActivity
import com.sw.chatgpt.databinding.ActivityVipShowBinding
import com.sw.chatgpt.util.ImageUtils

import kotlin.jvm.JvmStatic

class VipShowActivity : BaseMvvmActivity<ActivityVipShowBinding, SubscriptionViewModel>() {

    companion object {
        /**
         * Launches the screen with no extras or flags, so all its data comes from SpUser and the
         * view model.
         */
        @JvmStatic
        fun start(context: Activity) {
            context.startActivity(Intent(context, VipShowActivity::class.java))
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_vip_show
    }

    override fun initData() {
    }

    override fun initResume() {
    }

    override fun initIntentData() {
        initTitle("权益中心")
    }

    /**
     * Rebuilding the user view here, rather than in initData, redraws it each time the screen
     * returns to the foreground, for example after BuyScoreActivity closes.
     */
    override fun onResume() {
        super.onResume()
        initUserView()
    }
    private fun initUserView() {
        ImageUtils.loadImg(binding.ivUserIcon, SpUser.getUserInfo().getImgUrl())
        binding.tvUserName.text = SpUser.getUserInfo().getName()
        // The cached point value is shown at once, and the getUserPointResult observer replaces it
        // when the request finishes.
        binding.tvUserScore.text = SpUser.getUserPoint().toString()
        viewModel.getUserPoint()

        // For status 2 the badge text and picture are not set here; they change only if the
        // member-level response reports type "3" or "5".
        when (SpUser.getStatus()) {
            //会员
            2 -> {
                binding.tvVipStatus.setTextColor(resources.getColor(R.color.yellow_FFDA20))
                viewModel.getMemberLevel()
            }
            //永久会员
            3 -> {
                ImageUtils.loadImgNoCache(binding.vipTypePpicture, R.mipmap.vip_forever)
                binding.tvVipStatus.text = "永久会员"
                binding.tvVipStatus.setTextColor(resources.getColor(R.color.yellow_FFDA20))
                // clNoPay is shown only for status 3 in this block and hidden for ordinary users,
                // while status 2 defers it to the member-level observer.
                binding.clNoPay.isVisible = true
                binding.tvNoPay.text = Html.fromHtml("您是<font color=\"#FEDB99\">永久会员</font>")
            }
            //普通用户
            else -> {
                binding.clNoPay.isVisible = false
                binding.tvVipStatus.text = "开通会员"
                binding.tvNoPay.text = ""
                binding.tvVipStatus.setTextColor(resources.getColor(R.color.white))
                ImageUtils.loadImgNoCache(binding.vipTypePpicture, R.mipmap.vip_normal)
            }
        }

    }

    override fun initView() {
        // Reads the activity title, so the title set in initIntentData is kept and only an empty
        // one is replaced.
        if (TextUtils.isEmpty(title)) {
            initTitle("权益中心")
        }
    }

    override fun initListener() {
        initToolBar()
        binding.tvScoreRecord.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(BuyScoreActivity::class.java)
            }
        })
    }


    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getUserPointResult.observe(this) {
            if (null != it) {
                // Status 1 always shows "0", whatever the cache holds. Any other status shows the
                // cached SpUser value again rather than a field of the result.
                if (SpUser.getStatus() == 1) {
                    binding.tvUserScore.text ="0"
                }else{
                    binding.tvUserScore.text = SpUser.getUserPoint().toString()
                }
            }
        }

        viewModel.getMemberLevelResult.observe(this) {
            if (null != it) {
                // A null status counts as length 0, so the block runs only when status is exactly
                // "2"; null or "1" leave the view as it was.
                if (it.status?.length ?: 0 > 0 && it.status.equals("2")) {
                    if (it.type?.length ?: 0 > 0) {
                        when (it.type) {
                            "3" -> {
                                binding.tvVipStatus.text = "季度会员"
                                binding.tvVipStatus.setTextColor(resources.getColor(R.color.yellow_FFDA20))
                                binding.clNoPay.isVisible = true
                                binding.tvNoPay.text = Html.fromHtml("您是<font color=\"#FEDB99\">季度会员</font>")
                                ImageUtils.loadImgNoCache(binding.vipTypePpicture, R.mipmap.vip_quarter)
                            }
                            "5" -> {
                                binding.tvVipStatus.text = "周会员"
                                binding.tvVipStatus.setTextColor(resources.getColor(R.color.yellow_FFDA20))
                                binding.clNoPay.isVisible = true
                                binding.tvNoPay.text = Html.fromHtml("您是<font color=\"#FEDB99\">周会员</font>")
                                ImageUtils.loadImgNoCache(binding.vipTypePpicture, R.mipmap.vip_week)
                            }
                            else -> {
                                binding.clNoPay.isVisible = false
                            }
                        }

                    }
                }
            }
        }
    }

}
