/*
 * Runs the daily-task screen, where the user earns free trial uses by watching reward ads,
 * inviting friends or leaving a store rating, and shows their counters and invite code. The view
 * model's results arrive through LiveData observers set up in initResponseListener, and each
 * successful claim bumps a local counter in SpGetFree, redraws the labels and refreshes the limit
 * count. The rating flow is spread across calls: confirming the dialog sets a SpReception flag and
 * starts a five-second countdown, and onResume reads both flags and then clears them. The rating
 * card is shown only after a chain of checks: a local app-store check, then chatCheckStore, then
 * hasChatPraiseRecord.
 */
package com.sw.chatgpt.core.vest.tabmine

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.Html
import android.text.TextUtils
import android.view.View

import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.advertisement.callback.impl.RewardVideoAdCallBackImpls
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.AppInfoUtils
import com.sw.basiclib.utils.ChannelHelper
import com.sw.chatgpt.R
import com.sw.chatgpt.advertisement.AdManage
import com.sw.chatgpt.advertisement.config.AdConfigManager
import com.sw.chatgpt.chache.SpGetFree
import com.sw.chatgpt.chache.SpReception
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.cash.bean.InviteListBean
import com.sw.chatgpt.core.share.ShareDialog
import com.sw.chatgpt.core.user.bean.ChatPraiseRecordBean
import com.sw.chatgpt.core.user.dialog.ReceptionContentDialog
import com.sw.chatgpt.core.user.dialog.ReceptionCourseDialog
import com.sw.chatgpt.core.user.dialog.SelectFreeTypeDialog
import com.sw.chatgpt.core.vest.subscription.SubscriptionVestActivity
import com.sw.chatgpt.databinding.ActivityDailyTaskBinding
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.interface_.OppositeParameterListener
import com.sw.chatgpt.interface_.SingleListener
import com.sw.chatgpt.interface_.SingleParameterListener
import com.sw.chatgpt.listener.OnFastClickListener
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.chatgpt.util.MarketUtil
import com.sw.chatgpt.util.ShareBitmapUtil

import `in`.xiandan.countdowntimer.CountDownTimerSupport
import `in`.xiandan.countdowntimer.OnCountDownTimerListener

import java.util.Locale

//每日任务
class DailyTaskActivity : BaseMvvmActivity<ActivityDailyTaskBinding, DailyTaskViewModel>() {

    /**
     * Built with a 5000 ms total and a 1000 ms tick; only onFinish has any effect, and it marks
     * that the user stayed away long enough.
     */
    var timer: CountDownTimerSupport? = CountDownTimerSupport(5000, 1000)

    /**
     * 邀请数量
     */
    private var inviteNum: Int = 0

    override fun getLayout(): Int {
        return R.layout.activity_daily_task
    }


    override fun initIntentData() {
    }


    /**
     * Asks for page 1 with 20 entries, so the invite count compared later is at most what this
     * single page returns.
     */
    override fun initData() {
        viewModel.getInvitedList(1, 20)
    }


    override fun initResume() {
    }


    override fun initView() {
        initFreeView()
        binding.tvInviteCode.text = "邀请码:${SpUser.getUserInfo().userId}"
        binding.tvStep1.text = Html.fromHtml("点击<font color=\"#5973F5\">[去完成]</font><br/>发送专属链接给好友")
        binding.tvStep2.text = Html.fromHtml("好友打开链接<br/>下载并登录")
        binding.tvStep3.text = Html.fromHtml("自动绑定或者好友<br/>手动填写邀请码")
        //视频广告开关
        if (AdConfig.IS_SH || TextUtils.isEmpty(AdConfigManager.getInstance().topOnRewardVideo)) {
            binding.clDailyOne.visibility = View.GONE
        }
    }

    private fun initFreeView() {
        // The counters are read again from SpGetFree on every call, so calling this after a claim
        // redraws both labels with the new values.
        binding.tvDailyTaskAd.text = "看广告领取次数(${SpGetFree.getAdFreeNum()}/5)"
        binding.tvDailyTaskAd2.text = "邀请新用户(${SpGetFree.getInviteFreeNum()}/10)"
        // Any one of these conditions hides the rating card without asking the server; otherwise
        // chatCheckStore starts the server check, whose result is handled in initResponseListener.
        if (AdConfig.IS_SH || SpUser.getStatus() != 1 || !checkAppStore()) {
            binding.clGoodComment.visibility = View.GONE
        } else {
            viewModel.chatCheckStore()
        }
    }


    override fun initListener() {
        //刷新
        binding.tvInviteFresh.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The loading indicator is hidden in the getInvitedListResult observer, which runs
                // whether or not the list is empty.
                showLoading()
                viewModel.getInvitedList(1, 20)
            }
        })
        //好评处理success
        timer?.setOnCountDownTimerListener(object : OnCountDownTimerListener {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                // The flag is set only if the countdown runs all five seconds; onResume resets the
                // timer, which stops an unfinished countdown before this can run.
                SpReception.setReceptionTime(true)
            }

            override fun onCancel() {
            }
        })
        //好评
        binding.clGoodComment.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                DialogHelper.show(this@DailyTaskActivity, ReceptionContentDialog().setListener(object : OppositeListener {
                    override fun onConfirm() {
                        // Resetting before starting makes each confirmation begin a fresh
                        // five-second window.
                        timer?.reset()
                        timer?.start()
                        // Marks that a store visit has begun, so that onResume reacts to it.
                        SpReception.setReception(true)
                        MarketUtil().goToMarket(this@DailyTaskActivity)
                    }

                    override fun onCancel() {
                        // Declining the rating dialog only shows a guide dialog; no flags are set
                        // and no timer is started.
                        DialogHelper.show(this@DailyTaskActivity, ReceptionCourseDialog())
                    }

                }))
            }
        })
        //邀请
        binding.clDailyTwo.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The share link is the configured share URL plus this user's id as the
                // invitedCode parameter, combined into one bitmap.
                val bitmap = ShareBitmapUtil.combineBitmap(this@DailyTaskActivity, ConfigManager.getInstance().SHARE_URL + "&invitedCode=" + SpUser.getUserInfo().getUserId())
                DialogHelper.show(this@DailyTaskActivity, ShareDialog(bitmap!!).setListener(object : SingleListener {
                    override fun onConfirm() {
                        ToastUtil.show("邀请成功")
                    }
                }))
            }
        })
        //邀请码复制
        binding.tvInviteCode.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                val cmb = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
                // The copied text is the label's full text, including the prefix, not only the
                // bare user id.
                cmb.setPrimaryClip(ClipData.newPlainText("Label", binding.tvInviteCode.text.toString()))
                ToastUtil.show("已复制到粘贴板~")
            }
        })
        //开通VIP
        binding.clOpenVip.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionVestActivity::class.java)
            }
        })
        //ad
        binding.clDailyOne.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // The limit is five a day by this message. For example, at a count of 4 the ad
                // plays, and a successful claim raises it to 5, so the next tap only shows the
                // toast.
                if (SpGetFree.getAdFreeNum() >= 5) {
                    ToastUtil.showAtCenter("今天看广告获取免费次数已达到上限")
                } else {
                    AdManage.getInstance()?.showRewardVideoAd(this@DailyTaskActivity, object : RewardVideoAdCallBackImpls() {
                        override fun onReward(cpm: Float) {
                            // Argument 1 is used for the ad flow here and 0 for the invite flow
                            // below; the chosen type goes to the matching view-model call.
                            DialogHelper.show(this@DailyTaskActivity, SelectFreeDialog(1).setListener(
                                    object : OppositeParameterListener<Int> {
                                        override fun onConfirm(type: Int) {
                                            viewModel.getAddTryCount(type)
                                        }

                                        override fun onCancel() {
                                        }
                                    }))
                        }
                    })
                }
            }
        })


    }

    override fun initResponseListener() {
        viewModel.hasChatPraiseRecordResult.observe(this) {
            it?.also {
                // A record with a count above zero means a rating was already credited, so the
                // card stays hidden; a null result also hides it.
                if (it.count > 0) {
                    binding.clGoodComment.visibility = View.GONE
                } else {
                    binding.clGoodComment.visibility = View.VISIBLE
                }
            } ?: run {
                binding.clGoodComment.visibility = View.GONE
            }
        }
        viewModel.chatCheckStoreResult.observe(this) {
            if (it) {
                // Only a true store check goes on to the praise-record query, which makes the
                // final decision on visibility.
                viewModel.hasChatPraiseRecord()
            } else {
                binding.clGoodComment.visibility = View.GONE
            }
        }
        viewModel.getInvitedListResult.observe(this) {
            hideLoading()
            // An empty or null list returns early, so inviteNum keeps its earlier value.
            if (it?.list.isNullOrEmpty()) {
                return@observe
            }
            inviteNum = it?.list?.size ?: 0
            // Invites beyond the number already claimed can still be redeemed. For example, with 3
            // invites and 1 claimed, the dialog opens.
            if (inviteNum > SpGetFree.getInviteFreeNum()) {
                DialogHelper.show(this@DailyTaskActivity, SelectFreeDialog(0).setListener(
                        object : OppositeParameterListener<Int> {
                            override fun onConfirm(type: Int) {
                                viewModel.getAddTryCountInvite(type)
                            }

                            override fun onCancel() {
                            }
                        }))
            }
        }
        viewModel.addTryCount.observe(this) {
            if (it) {
                ToastUtil.showAtCenter("试用次数增加成功")
                // Only the ad counter goes up here; the invite counter is handled by the
                // addTryCountInvite observer.
                SpGetFree.addAdFreeNum()
                initFreeView()
                viewModel.getLimitCount()
            }
        }
        viewModel.addTryCountInvite.observe(this) {
            if (it) {
                ToastUtil.showAtCenter("试用次数增加成功")
                SpGetFree.addInviteFreeNum()
                initFreeView()
                viewModel.getLimitCount()
                // The dialog opens again while unclaimed invites remain. For example, with 3
                // invites and 1 claimed, a claim moves the count to 2 and reopens the dialog, and
                // the next claim moves it to 3 and stops.
                if (inviteNum > SpGetFree.getInviteFreeNum()) {
                    DialogHelper.show(this@DailyTaskActivity, SelectFreeDialog(0).setListener(
                            object : OppositeParameterListener<Int> {
                                override fun onConfirm(type: Int) {
                                    viewModel.getAddTryCountInvite(type)
                                }

                                override fun onCancel() {

                                }
                            }))
                }
            }
        }

        viewModel.addTryCountByPraiseResult.observe(this) {
            if (it) {
                // The rating reward does not change either SpGetFree counter, so initFreeView only
                // redraws the labels and repeats the store check.
                viewModel.getLimitCount()
                ToastUtil.show("免费次数增加成功")
                initFreeView()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs before the flags are read, so a countdown still running when the user returns is
        // stopped and the finish flag stays false.
        timer?.reset()
        if (SpReception.getReception()) {
            // For example, coming back after six seconds finds the flag set and opens the type
            // picker, while coming back after three seconds shows the apology toast.
            if (SpReception.getReceptionTime()) {
                DialogHelper.show(this, SelectFreeTypeDialog().setListener(object : SingleParameterListener<Int> {
                    override fun onConfirm(t: Int) {
                        viewModel.addTryCountByPraise(t)
                    }
                }))
            } else {
                ToastUtil.showAtCenter("抱歉 未检测到您的五星好评，请明日再试叭~")
            }
        }
        // Both flags are cleared on every resume, so each store visit leads to at most one dialog
        // or toast.
        SpReception.setReception(false)
        SpReception.setReceptionTime(false)
    }


    //当前渠道对应的应用市场是否已安装
    private fun checkAppStore(): Boolean {
        try {
            // Builds a market-scheme view intent for this app's own package, used only to list the
            // installed activities that can handle it.
            val uri = "market://details?id=" + AppInfoUtils.getPackageName(this)
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val channel = ChannelHelper.getChannel()
            //获取所有应用市场
            val pm: PackageManager = packageManager
            val list = pm.queryIntentActivities(marketIntent, 0)
            // Maps the build channel string to the package name of the store expected for that
            // channel; any unlisted channel falls back to a default store package.
            val storeName = when (channel) {
                "xiaomi" -> "com.xiaomi.market"
                "huawei" -> "com.huawei.appmarket"
                "oppo" -> "com.oppo.market"
                "vivo" -> "com.bbk.appstore"
                "meizu" -> "com.meizu.mstore"
                "baidu" -> "com.baidu.appsearch"
                "liqu" -> "com.liqucn.android"
                "sougou" -> "com.sougou.androidtool"
                "anzi" -> "cn.goapk.market"
                "qihu360" -> "com.qihoo.appstore"
                else -> "com.tencent.android.qqdownloader" // 应用宝
            }
            val defPackage = if (TextUtils.isEmpty(storeName)) {
                "com.tencent.android.qqdownloader"
            } else {
                storeName
            }
            if (list.size > 0) {
                for (resolveInfo in list) {
                    val packageName: String = resolveInfo.activityInfo.packageName
                    // Returns true only when the expected store for this channel is among the
                    // handlers; other installed stores do not count.
                    if (packageName.lowercase(Locale.getDefault()) == defPackage) {
                        return true
                    }
                }
            }
        } catch (e: Exception) {
            // Any exception during the lookup ends in the false return below, which hides the
            // rating card.
            e.printStackTrace()
        }
        return false
    }

    override fun onDestroy() {
        // Resets the countdown before the activity is torn down.
        timer?.reset()
        super.onDestroy()
    }

}
