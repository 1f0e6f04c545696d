/*
 * Shows the dedicated customer-service screen and routes each tap. The back arrow closes the
 * screen. The online entry hands off to ChatCustomerServerHelper. The VIP line opens either
 * VipServerDialog, built from the configured phone and WeChat service URL, or
 * VIPDialogHelper.openVip, depending on SpUser.getStatus(). Because useEventBus returns true, a
 * SwitchPageEvent posted while the screen is registered also closes it on the main thread.
 */
package com.sw.chatgpt.core.customer

import android.text.TextUtils
import android.view.View
import com.sw.basiclib.advertisement.config.AdConfig
import com.sw.basiclib.base.mvvm.BaseMvvmActivity
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.dialog.base.DialogHelper
import com.sw.basiclib.listener.OnFastClickListener
import com.sw.chatgpt.R
import com.sw.chatgpt.config.ConfigManager
import com.sw.chatgpt.core.customer.dialog.VipServerDialog
import com.sw.chatgpt.databinding.ActivityCustomerServerListBinding
import com.sw.chatgpt.event.SwitchPageEvent
import com.sw.chatgpt.helper.VIPDialogHelper
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CustomerServerInfoActivity : BaseMvvmActivity<ActivityCustomerServerListBinding, CustomerServerViewModel>() {

    /**
     * Assigned in initData from ConfigManager's WeChat app id; any read before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: IWXAPI

    override fun getLayout(): Int {
        return R.layout.activity_customer_server_list
    }

    override fun initData() {
        api = WXAPIFactory.createWXAPI(this, ConfigManager.getInstance().WECHAT_APP_ID)
    }

    override fun initView() {
        initTitle("专属客服")
        // TextUtils.isEmpty is true for null or "", so the VIP line and logo are hidden only when
        // both the phone and the URL are missing; if either one is set, both views stay visible.
        if (TextUtils.isEmpty(AdConfig.CUSTOMER_PHONE) && TextUtils.isEmpty(ConfigManager.getInstance().WECHAT_KF_URL)) {
            binding.tvVipLine.visibility = View.GONE
            binding.ivVipLogo.visibility = View.GONE
        }
    }

    override fun initListener() {
        binding.toolbar.toolbar.setNavigationOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                finish()
            }
        })
        binding.tvOnlineServer.setOnClickListener(object : OnFastClickListener() {
            override fun onViewClick(view: View) {
                ChatCustomerServerHelper().startServer(this@CustomerServerInfoActivity)
            }

        })
        binding.tvVipLine.setOnClickListener(object : OnFastClickListener(){
            override fun onViewClick(view: View) {
                // Only a status of exactly 1 goes to openVip with 0; every other value, including
                // unknown ones, shows the dialog.
                if (SpUser.getStatus() != 1)
                    DialogHelper.show(this@CustomerServerInfoActivity,
                        VipServerDialog(AdConfig.CUSTOMER_PHONE,ConfigManager.getInstance().WECHAT_KF_URL).setListener(
                            CustomerServerListener(this@CustomerServerInfoActivity)))
                else VIPDialogHelper.openVip(this@CustomerServerInfoActivity,0)
            }

        })
    }

    override fun useEventBus(): Boolean {
        return true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSwitchPage(event: SwitchPageEvent) {
        // Finishes whatever the event holds, so any page switch elsewhere removes this screen from
        // the back stack.
        finish()
    }

    override fun initIntentData() {

    }

    override fun initResume() {

    }
}
