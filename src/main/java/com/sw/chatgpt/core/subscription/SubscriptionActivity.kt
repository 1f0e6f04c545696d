/*
 * Loads the membership types, the comments and a picture, and lets the user pick one type and pay
 * for it with WeChat or Alipay. A pay button checks the agreement box and orders the selected type
 * through the view model. The order that comes back starts the matching payment SDK. WeChat's
 * return arrives as a PayEvent, and Alipay's result through mHandler from a worker thread. Both
 * then query the order, and an answer while the stored status is no longer 1 switches the screen
 * to the member state.
 */
package com.sw.chatgpt.core.subscription

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.alipay.sdk.app.PayTask
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.subscription.adapter.CommentAdapter
import com.sw.chatgpt.core.subscription.adapter.VipAdapter
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.PayResult
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import com.sw.chatgpt.databinding.ActivitySubscriptionBinding
import com.sw.chatgpt.event.PayEvent
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 开通会员: the membership types from the backend, the users' comments, the agreement box and
 * payment by WeChat or Alipay. Whether an order was paid is always asked of the backend.
 */
class SubscriptionActivity : BaseMvvmActivity<ActivitySubscriptionBinding, SubscriptionViewModel>() {

    /**
     * Created in initView. The click listeners and observers use it, so initView has to run before
     * them.
     */
    private lateinit var vipAdapter: VipAdapter
    private lateinit var commentAdapter: CommentAdapter
    /**
     * Created in initData with the WeChat app id. While it is null, doWXPay treats WeChat as not
     * installed.
     */
    private var api: IWXAPI? = null

    /**
     * The last WeChat order. onPayEvent queries by its prepayId, so a PayEvent before any order is
     * ignored.
     */
    var wxOrder: WXOrderBean? = null
    /**
     * The last Alipay order. The result handler needs its orderId to query the backend.
     */
    var aliOrder: AliOrderBean? = null

    override fun getLayout(): Int = R.layout.activity_subscription

    override fun initIntentData() {
    }

    override fun initData() {
        api = WXAPIFactory.createWXAPI(this, ConfigManager.getInstance().WECHAT_APP_ID, true)
        viewModel.getRandomImg()
        viewModel.getMemberMoneyList()
        viewModel.getAppraiseList()
    }

    override fun initView() {
        initTitle("开通会员")
        vipAdapter = VipAdapter(this)
        binding.rvSubscriptionVipType.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSubscriptionVipType.adapter = vipAdapter
        commentAdapter = CommentAdapter()
        binding.rvSubscriptionComment.layoutManager = LinearLayoutManager(this)
        binding.rvSubscriptionComment.adapter = commentAdapter
        binding.tvSubscriptionWarmAlertContent.text = getString(R.string.subscription_warm_alert)
        showMemberState()
    }

    /** A member sees what they are instead of the pay buttons. */
    private fun showMemberState() {
        // Status 2 or 3 counts as a member. Any other value, including 1, does not.
        val member = SpUser.getStatus() == 2 || SpUser.getStatus() == 3
        // Members see this block with the expiry date. For anyone else it is hidden and its text
        // emptied.
        binding.clNoPay.isVisible = member
        binding.tvNoPay.text = if (member) "您已是会员，到期时间：${SpUser.getOutDate()}" else ""
    }

    override fun initResume() {
    }

    override fun initListener() {
        vipAdapter.setOnItemClickListener { _, _, position ->
            for (i in vipAdapter.data.indices) {
                vipAdapter.data[i].select = i == position
            }
            // The whole list is redrawn because the row that held the old selection is not
            // tracked.
            vipAdapter.notifyDataSetChanged()
            showPrice(vipAdapter.data[position])
        }
        binding.tvVipRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                H5Activity.start(this@SubscriptionActivity, ConfigManager.getInstance().URL_VIP_RULE)
            }
        })
        binding.tvSubscriptionWxPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                pay(false)
            }
        })
        binding.tvSubscriptionAliPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                pay(true)
            }
        })
    }

    /** Orders the selected membership type once the agreement is checked. */
    private fun pay(byAli: Boolean) {
        if (!binding.cbInfoAgree.isChecked) {
            ToastUtil.show("请先阅读并同意《会员服务协议》")
            return
        }
        // With nothing selected, for example before the types have loaded, no order is made.
        val item = vipAdapter.data.firstOrNull { it.select } ?: return
        if (byAli) {
            viewModel.createAliOrder(item.id)
        } else {
            viewModel.createWxOrder(item.id)
        }
    }

    private fun showPrice(item: VIPBean.Item) {
        binding.tvPriceNow.text = "¥${item.money}"
        binding.tvPriceOld.text = "¥${item.oldMoney}"
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.getMemberMoneyListResult.observe(this) {
            // A missing or empty list leaves the adapter and the prices as they were.
            val list = it?.list ?: return@observe
            if (list.isEmpty()) return@observe
            // The first type is preselected and priced, so pay finds a selected item even if the
            // user never taps.
            list.forEach { item -> item.select = false }
            list[0].select = true
            vipAdapter.setNewInstance(list.toMutableList())
            showPrice(list[0])
        }
        viewModel.getAppraiseListResult.observe(this) {
            val list = it?.list ?: return@observe
            commentAdapter.setNewInstance(list.toMutableList())
            // Old lines are removed first, so a repeated answer does not show the comments twice.
            binding.marquee.removeAllViews()
            for (comment in list) {
                binding.marquee.addView(TextView(this).apply {
                    text = "${comment.name}：${comment.content}"
                    setTextColor(resources.getColor(R.color.yellow_FFECC8))
                    setSingleLine()
                })
            }
            // Each comment line stays 3000 ms before the marquee flips to the next.
            binding.marquee.flipInterval = 3000
            binding.marquee.startFlipping()
        }
        viewModel.createWxOrderResult.observe(this) {
            // A null order starts no payment, and the last stored order is kept.
            it ?: return@observe
            wxOrder = it
            doWXPay(it)
        }
        viewModel.createAliOrderResult.observe(this) {
            it ?: return@observe
            aliOrder = it
            doAliPay(it)
        }
        // Any non-null query answer counts as answered. paid then checks the stored status.
        viewModel.queryWxOrderResult.observe(this) { paid(it != null) }
        viewModel.queryAlipayOrderResult.observe(this) { paid(it != null) }
    }

    /** After the backend's answer on an order: a member now, or still not. */
    private fun paid(answered: Boolean) {
        // A non-null answer is not enough alone: the stored status must also differ from 1. An
        // answer with status 2 shows the toast and the member block, while status still 1 shows
        // nothing.
        if (answered && SpUser.getStatus() != 1) {
            ToastUtil.show("开通会员成功")
            showMemberState()
        }
    }

    private fun doWXPay(data: WXOrderBean) {
        // A null api or a missing WeChat app points the user to Alipay, and no request is sent.
        if (api?.isWXAppInstalled != true) {
            ToastUtil.show("未安装微信，请使用支付宝支付")
            return
        }
        val request = PayReq()
        request.appId = ConfigManager.getInstance().WECHAT_APP_ID
        request.partnerId = ConfigManager.getInstance().PARTNER_ID
        request.prepayId = data.prepayId
        // The fixed package value that WeChat's app payment request expects.
        request.packageValue = "Sign=WXPay"
        request.nonceStr = data.nonceStr
        // The order's timestamp is sent as its decimal string.
        request.timeStamp = data.timestamp.toString()
        request.sign = data.sign
        api?.sendReq(request)
    }

    private fun doAliPay(data: AliOrderBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map
        // comes back to the main thread through mHandler.
        Thread {
            val result = PayTask(this@SubscriptionActivity).payV2(data.orderStr, true)
            mHandler.sendMessage(Message.obtain(mHandler, SDK_PAY_FLAG, result))
        }.start()
    }

    /**
     * The message code that marks Alipay results. mHandler drops messages with any other code.
     */
    private val SDK_PAY_FLAG = 1

    /**
     * Bound to the main looper, so the view model call and the toasts below run on the UI thread.
     */
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what != SDK_PAY_FLAG) return
            @Suppress("UNCHECKED_CAST")
            val payResult = PayResult(msg.obj as Map<String, String>)
            // Only resultStatus "9000" leads to a backend query. Every other status, including an
            // empty one, is reported as unfinished.
            if (TextUtils.equals(payResult.resultStatus, "9000")) {
                // With no stored Alipay order, the handler returns without a query.
                viewModel.queryAlipayOrder(aliOrder?.orderId ?: return)
            } else {
                ToastUtil.show("支付未完成")
            }
        }
    }

    /** WeChat came back from the payment: ask the backend whether the order was paid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        val prepayId = wxOrder?.prepayId ?: return
        viewModel.queryWxOrder(prepayId)
    }

    override fun useEventBus(): Boolean = true
}
