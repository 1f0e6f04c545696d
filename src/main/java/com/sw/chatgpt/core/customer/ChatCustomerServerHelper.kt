/*
 * Opens the WeChat customer service chat set in ConfigManager. It first checks that WeChat is
 * installed, then that both the corp id and the service URL are set. A failed check shows a toast
 * and stops.
 */
package com.sw.chatgpt.core.customer

import android.content.Context
import android.text.TextUtils
import com.lanrotro.toast.ToastUtil
import com.sw.chatgpt.config.ConfigManager
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Opens the online customer service: WeChat's customer service chat of the app's company.
 */
class ChatCustomerServerHelper {

    fun startServer(context: Context) {
        val config = ConfigManager.getInstance()
        val api = WXAPIFactory.createWXAPI(context, config.WECHAT_APP_ID)
        // This check comes first, so a device without WeChat hears that even when the service is
        // also unset.
        if (!api.isWXAppInstalled) {
            ToastUtil.show("未安装微信，无法联系在线客服")
            return
        }
        if (TextUtils.isEmpty(config.WECHAT_CORP_ID) || TextUtils.isEmpty(config.WECHAT_KF_URL)) {
            ToastUtil.show("在线客服暂未开通")
            return
        }
        // The request carries only the corp id and the URL, and sendReq's result is not checked.
        val req = WXOpenCustomerServiceChat.Req()
        req.corpId = config.WECHAT_CORP_ID
        req.url = config.WECHAT_KF_URL
        api.sendReq(req)
    }
}
