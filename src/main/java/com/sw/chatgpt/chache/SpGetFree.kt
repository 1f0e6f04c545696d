package com.sw.chatgpt.chache

import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.utils.DateUtil
import com.sw.basiclib.utils.SPUtils
import java.util.Date

/**
 * Free tries the user has taken on the daily task screen, per user: rewarded ads watched today
 * (the key carries today's date) and invite rewards taken in all.
 */
object SpGetFree {
    private const val AD_FREE_NUM = "ad_free_num"
    private const val INVITE_FREE_NUM = "invite_free_num"

    /**
     * The date part starts a new key each day, so the count restarts at 0 and old keys stay in the
     * file.
     */
    private fun adKey() = AD_FREE_NUM + SpUser.getUserInfo().userId + DateUtil.format("yyyyMMdd", Date())

    @JvmStatic
    fun getAdFreeNum(): Int = SPUtils.get(adKey(), 0) as Int

    @JvmStatic
    fun addAdFreeNum() = SPUtils.put(adKey(), getAdFreeNum() + 1)

    @JvmStatic
    fun getInviteFreeNum(): Int = SPUtils.get(INVITE_FREE_NUM + SpUser.getUserInfo().userId, 0) as Int

    @JvmStatic
    fun addInviteFreeNum() = SPUtils.put(INVITE_FREE_NUM + SpUser.getUserInfo().userId, getInviteFreeNum() + 1)
}
