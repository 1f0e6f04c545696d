package com.sw.chatgpt.core.customer

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.sw.chatgpt.core.customer.dialog.VipServerDialog

/**
 * What the member service line does from the customer service screen: dial the phone, or open the
 * WeChat customer service.
 */
class CustomerServerListener(private val activity: Activity) : VipServerDialog.Listener {

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so the user still places the
     * call and no call permission is needed.
     */
    override fun onPhone(phone: String) {
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    override fun onWechat(url: String) {
        ChatCustomerServerHelper().startServer(activity)
    }
}
