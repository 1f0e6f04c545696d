/*
 * Lets a user pick a points product from a three-column grid and pay for it through WeChat or
 * Alipay, then shows dialogs for the outcome. initData asks the view model for the user's points
 * and the product list, and the observers in initResponseListener fill the adapter from those
 * results. A created order is stored in wxOrder or aliOrder before its payment starts, because the
 * result dialogs and the follow-up order queries read those fields. WeChat completion arrives as a
 * PayEvent on the main thread, while Alipay runs on a worker thread and posts its result back
 * through mHandler.
 */
package com.sw.chatgpt.core.score

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.alipay.sdk.app.PayTask
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.h5.H5Activity
import com.sw.chatgpt.core.login.LoginActivity
import com.sw.chatgpt.core.subscription.SubscriptionActivity
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.PayResult
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import com.sw.chatgpt.core.subscription.dialog.PayDialog
import com.sw.chatgpt.core.subscription.dialog.PayFailDialog
import com.sw.chatgpt.databinding.ActivityBuyScoreBinding
import com.sw.chatgpt.dialog.NoMemberDialog
import com.sw.chatgpt.event.PayEvent
import com.sw.chatgpt.interface_.OppositeListener
import com.sw.chatgpt.util.ImageUtils
import com.sw.textvideo.core.score.ScoreViewModel
import com.sw.textvideo.core.score.adapter.ScoreAdapter
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BuyScoreActivity : BaseMvvmActivity<ActivityBuyScoreBinding, ScoreViewModel>() {

    /**
     * Assigned in initView; any access before that throws, so the listeners and observers that use
     * it must be set up after initView.
     */
    private lateinit var scoreAdapter: ScoreAdapter

    /**
     * Created in initData; doWXPay uses a safe call, so while this is null the WeChat request is
     * silently not sent.
     */
    private var api: IWXAPI? = null
    /**
     * The default false means WeChat is used when the user never taps either payment option.
     */
    private var payWay = false//true:支付宝支付,false:微信支付

    /**
     * Last WeChat order created here; onPayEvent does nothing while it is null, and its prepayId
     * is what the result dialog and queryWxOrder use.
     */
    var wxOrder: WXOrderBean?=null
    /**
     * Last Alipay order; the handler reads its orderId with !!, so it must be assigned before
     * doAliPay starts, which the createAliOrderResult observer does.
     */
    var aliOrder: AliOrderBean?=null

    override fun getLayout(): Int {
        return R.layout.activity_buy_score
    }

    override fun initIntentData() {
    }

    override fun initData() {
        // The same configured app id is also written into every PayReq in doWXPay.
        api = WXAPIFactory.createWXAPI(this, ConfigManager.getInstance().WECHAT_APP_ID, true)
        // Both requests answer through LiveData that is observed in initResponseListener.
        viewModel.getUserPoint()
        viewModel.getPointProducts()
    }

    override fun initView() {
        binding.toolbar.toolbarTitle.text = ""
        scoreAdapter = ScoreAdapter()
        binding.rvScoreList.layoutManager = GridLayoutManager(this, 3)
        binding.rvScoreList.adapter = scoreAdapter

        initUserView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    private fun initUserView() {
        // The header starts from cached SpUser data; the score text is refreshed again when
        // getUserPointResult emits.
        ImageUtils.loadImg(binding.ivUserIcon, SpUser.getUserInfo().imgUrl)
        binding.tvUserName.text = SpUser.getUserInfo().name
        binding.tvUserScore.text = SpUser.getUserPoint().toString()
        // Statuses 2 and 3 show the yellow membership label; every other status, including 1,
        // which also blocks buying on Confirm, shows the white label.
        when (SpUser.getStatus()) {
            2, 3 -> {
                binding.tvVipStatus.text = "我的会员"
                binding.tvVipStatus.setTextColor(resources.getColor(R.color.yellow_FFDA20))
            }

            else -> {
                binding.tvVipStatus.text = "开通会员"
                binding.tvVipStatus.setTextColor(resources.getColor(R.color.white))
            }
        }
    }

    override fun initListener() {
        // Single selection: every item's flag is rewritten so only the tapped position is true,
        // e.g. tapping position 2 of 5 clears items 0, 1, 3 and 4; the full refresh redraws the
        // previously highlighted cell.
        scoreAdapter.setOnItemClickListener { _, _, position ->
            for (i in 0 until scoreAdapter.data.size) {
                scoreAdapter.data[i].select = i == position
            }
            scoreAdapter.notifyDataSetChanged()
        }

        binding.tvWxPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Because payWay is set just above, the check that follows always takes the else
                // branch here, giving WeChat the check icon and Alipay the unchecked one.
                payWay = false
                if (payWay) {
                    // 支付宝支付
                    binding.tvAliPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_ali_pay,
                        0,
                        R.mipmap.ic_check,
                        0
                    )
                    binding.tvWxPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_wx_pay,
                        0,
                        R.mipmap.ic_un_check,
                        0
                    )
                } else {
                    // 微信支付
                    binding.tvAliPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_ali_pay,
                        0,
                        R.mipmap.ic_un_check,
                        0
                    )
                    binding.tvWxPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_wx_pay,
                        0,
                        R.mipmap.ic_check,
                        0
                    )
                }
            }
        })
        binding.tvAliPay.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Because payWay is set just above, the check that follows always takes the first
                // branch, checking Alipay and unchecking WeChat.
                payWay = true
                if (payWay) {
                    // 支付宝支付
                    binding.tvAliPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_ali_pay,
                        0,
                        R.mipmap.ic_check,
                        0
                    )
                    binding.tvWxPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_wx_pay,
                        0,
                        R.mipmap.ic_un_check,
                        0
                    )
                } else {
                    // 微信支付
                    binding.tvAliPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_ali_pay,
                        0,
                        R.mipmap.ic_un_check,
                        0
                    )
                    binding.tvWxPay.setCompoundDrawablesRelativeWithIntrinsicBounds(
                        R.mipmap.ic_wx_pay,
                        0,
                        R.mipmap.ic_check,
                        0
                    )
                }
            }
        })
        binding.tvConfirm.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Checks run in order: the agreement checkbox, then account type 3 goes to login
                // with request code 1, then status 1 shows NoMemberDialog; only the remaining
                // cases create an order.
                if (binding.cbInfoAgree.isChecked) {
                    if (SpUser.getUserInfo().type == 3) {
                        //游客用户跳转登录
                        LoginActivity.start(this@BuyScoreActivity, 1)
                    } else {
                        // 注册用户
                        if (SpUser.getStatus() != 1) {
                            // 获取选中的商品id
                            for (item in scoreAdapter.data) {
                                // The first selected item is bought; the first product is
                                // preselected when the list loads, and with an empty list no order
                                // is created and nothing is shown.
                                if (item.select) {
                                    // 选中item
                                    if (!payWay) {
                                        //微信支付
                                        viewModel.createWxOrder(item.id)
                                    } else {
                                        //支付宝支付
                                        viewModel.createAliOrder(item.id)
                                    }
                                    // Stops after one item so only one order request is sent per
                                    // tap.
                                    break
                                }
                            }
                        } else {
                            DialogHelper.show(this@BuyScoreActivity, NoMemberDialog())
                        }
                    }
                } else {
                    ToastUtil.show("请先阅读并同意《积分服务协议》")
                }
            }
        })

        binding.rlVipStatus.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(SubscriptionActivity::class.java)
            }
        })
        binding.tvVipRule.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                // Opens the rules page at the URL held in ConfigManager.
                H5Activity.start(this@BuyScoreActivity, ConfigManager.getInstance().URL_BUY_RULE_SCROCE)
            }
        })
        binding.tvScoreRecord.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                startActivity(ScoreRecordActivity::class.java)
            }
        })
    }

    override fun initResume() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Preselects the first product so Confirm always has an item to buy; the first three items,
        // as many as there are, get tipType 0, 1 and 2 in order.
        viewModel.getPointProductsResult.observe(this) {
            // A null result is ignored and the current grid stays as it is.
            it ?: return@observe
            if (it.list?.isNotEmpty()!!) {
                it.list?.get(0)?.tipType = 0
                it.list?.get(0)?.select = true
                it.list?.getOrNull(1)?.tipType = 1
                it.list?.getOrNull(2)?.tipType = 2
                // Replaces the adapter's data with this list, so the select and tipType values set
                // above are what the grid shows.
                scoreAdapter.setNewInstance(it.list!!)
            }
        }
        viewModel.createWxOrderResult.observe(this) {
            it ?: return@observe
            // Stored before paying so that onPayEvent can find the prepayId once WeChat reports
            // back.
            wxOrder = it
            doWXPay(it)
        }

        viewModel.createAliOrderResult.observe(this) {
            it ?: return@observe
            // Stored before paying so that the handler's dialogs can read orderId.
            aliOrder = it
            doAliPay(it)
        }

        viewModel.queryWxOrderResult.observe(this) {
            // Only a null query result shows a failure dialog, built with false and no-op listener
            // methods; a non-null result shows nothing here.
            if (it == null) {
                DialogHelper.show(this, PayFailDialog(false).setListener(object : OppositeListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                }))
            }
        }


        //查看支付宝支付状态
        viewModel.queryAlipayOrderResult.observe(this) {
            // Same handling as the WeChat query: only a null result shows the failure dialog.
            if (it == null) {
                DialogHelper.show(this, PayFailDialog(false).setListener(object : OppositeListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                    }
                }))
            }
        }

        viewModel.getUserPointResult.observe(this) {
            // The emitted value itself is not read; the text is taken from SpUser.getUserPoint().
            binding.tvUserScore.text = SpUser.getUserPoint().toString()
        }

    }

    private fun doWXPay(data: WXOrderBean) {
        // The nonce, prepay id, timestamp and sign come from the server order, the app and partner
        // ids come from ConfigManager, and the package value is a fixed string.
        val request = PayReq()
        //应用id
        request.appId = ConfigManager.getInstance().WECHAT_APP_ID
        //随机字符串
        request.nonceStr = data.nonceStr
        request.partnerId = ConfigManager.getInstance().PARTNER_ID
        //预支付订单号
        request.prepayId = data.prepayId
        request.packageValue = "Sign=WXPay"
        //时间戳
        request.timeStamp = data.timestamp.toString()
        //签名
        request.sign = data.sign
        //调用api接口，发送数据到微信
        api?.sendReq(request)
    }

    private fun doAliPay(data: AliOrderBean) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and its result map
        // is posted to mHandler tagged with SDK_PAY_FLAG so that the dialogs are shown from the
        // handler.
        val payRunnable = Runnable {
            val alipay = PayTask(this@BuyScoreActivity)
            val result: Map<String, String> = alipay.payV2(data.orderStr, true)
            Log.i("msp", result.toString())
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        // 在子线程中发起支付
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * Tags Alipay result messages; mHandler ignores messages with any other what value.
     */
    private val SDK_PAY_FLAG = 1
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage may show dialogs.
     */
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_PAY_FLAG) {
                // The cast matches the map that doAliPay puts into msg.obj.
                val payResult = PayResult(msg.obj as Map<String, String>)
                val resultInfo: String = payResult.result
                val resultStatus: String = payResult.resultStatus
                // Only a status equal to this string opens PayDialog; any other status shows
                // nothing. Cancelling PayDialog opens PayFailDialog(true), and confirming that
                // dialog queries the order, whose null result leads to the plain failure dialog.
                if (TextUtils.equals(resultStatus, "9000")) {
                    DialogHelper.show(
                        this@BuyScoreActivity,
                        PayDialog(aliOrder?.orderId!!, true).setListener(object : OppositeListener {
                            override fun onConfirm() {
                            }

                            override fun onCancel() {
                                // 提示支付失败
                                DialogHelper.show(this@BuyScoreActivity,
                                    PayFailDialog(true).setListener(object : OppositeListener {
                                        override fun onConfirm() {
                                            viewModel.queryAlipayOrder(aliOrder?.orderId!!)
                                        }

                                        override fun onCancel() {
                                        }
                                    }))
                            }

                        })
                    )
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(event: PayEvent) {
        // A PayEvent that arrives before this screen has created a WeChat order is ignored.
        if (wxOrder == null) return
        DialogHelper.show(this, PayDialog(wxOrder?.prepayId!!, false).setListener(object : OppositeListener {
            override fun onConfirm() {
            }

            override fun onCancel() {
                // 提示支付失败
                DialogHelper.show(this@BuyScoreActivity,
                    PayFailDialog(true).setListener(object : OppositeListener {
                        override fun onConfirm() {
                            viewModel.queryWxOrder(wxOrder?.prepayId!!)
                        }

                        override fun onCancel() {
                        }
                    }))
            }
        }))

    }

    override fun useEventBus(): Boolean {
        // Returns true so that EventBus support is enabled for this screen, which onPayEvent
        // needs.
        return true
    }


}
