/*
 * Application entry: onCreate stores the shared instance and starts SPUtils and ToastUtil before
 * any screen runs, while initSDK starts ChannelHelper later and so needs onCreate done first.
 */
package com.sw.chatgpt

import android.app.Application
import android.content.Context
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.utils.ChannelHelper
import com.sw.basiclib.utils.SPUtils

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        instance = this
        SPUtils.init(this)
        ToastUtil.init(this)
    }

    companion object {
        /**
         * Reading this before onCreate throws UninitializedPropertyAccessException.
         */
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getAppContext(): Context = instance

        /**
         * The SDKs that may start only once the user accepted the disclaimer.
         */
        @JvmStatic
        fun initSDK() {
            ChannelHelper.init(instance)
        }
    }
}
