/*
 * Decides whether real data is shown, from one advertisement config flag.
 */
package com.sw.chatgpt.util

import com.sw.basiclib.advertisement.config.AdConfig

/**
 * 商店状态帮助类
 */

object AppStoreStatusHelper {

    /**
     * 是否显示真实数据
     */
   fun isShowReal():Boolean{
       // Inverted, so real data appears only while IS_SH is false.
       return !AdConfig.IS_SH
   }
}
