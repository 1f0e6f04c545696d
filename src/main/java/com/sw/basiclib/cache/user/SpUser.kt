/*
 * Persists the signed-in user's profile, tokens, quotas and alarm settings through SPUtils
 * key-value storage, with getUserInfo as the hub: the profile is kept as one JSON string and
 * parsed again on every call. Several keys carry the current userId from that profile as a suffix,
 * so those per-user values depend on saveUserInfo having stored the right user first, while the
 * other keys are shared by whoever is signed in. clear removes the profile and only part of the
 * shared keys.
 */
package com.sw.basiclib.cache.user

import android.text.TextUtils
import com.google.gson.Gson
import com.sw.basiclib.analysis.appstore.AppStoreTfHelper
import com.sw.basiclib.utils.DateUtil
import com.sw.basiclib.utils.SPUtils
import java.util.Date

/**
 * User 缓存类
 */
object SpUser {
    private const val USER_INFO = "user_info"
    private const val USER_TOKEN = "user_token"
    private const val USER_WORD_COUNT = "user_word_count"
    private const val USER_OUT_DATE = "user_out_date"
    private const val USER_STATUS = "user_status"
    private const val USER_COUNT_LIMIT = "user_count_limit"
    private const val USER_TOOL_LIMIT = "user_tool_limit"
    private const val USER_AI_LIMIT = "user_ai_limit"
    private const val USER_ASSIST_LIMIT = "user_assist_limit"
    private const val USER_ALERT_COUNT = "user_alert_count"
    private const val USER_ALERT_START_TIME = "user_alert_start_time"
    private const val USER_ALERT_END_TIME = "user_alert_end_time"
    private const val USER_ALERT_STATUS = "user_alert_status"
    private const val USER_PHONE_TOKEN = "user_phone_token"
    private const val USER_IMG_COUNT = "user_img_count"
    private const val USER_VIDEO_COUNT = "user_video_count"
    private const val USER_DRAW_LIMIT = "user_draw_limit"
    private const val USER_CALL_LIMIT = "user_call_limit"
    private const val USER_POINT = "user_point"
    private const val USER_TYPE = "user_type"
    private const val LAST_LOGIN = "last_login"

    private val mGson = Gson()
    /**
     * 判断是否登录
     */
    @JvmStatic
    fun checkLogin(): Boolean {
        // getUserInfo falls back to a new UserInfoEntity and never yields null, so being signed in
        // comes down to the stored profile having a non-empty wxId; each call re-reads and
        // re-parses the JSON.
        if (getUserInfo() == null) {
            return false
        }
        return !TextUtils.isEmpty(getUserInfo().wxId)
    }

    @JvmStatic
    fun getUserPoint():Int {
        // The key is USER_POINT plus the userId, e.g. userId 42 reads "user_point42", so each user
        // keeps a separate value; the result is cast to Int, which throws if another type was
        // stored under that key.
        return SPUtils.get(USER_POINT+ getUserInfo().userId,0) as Int
    }

    @JvmStatic
    fun setUserPoint(userPoint: Int) {
        SPUtils.put(USER_POINT+ getUserInfo().userId, userPoint)
    }

    @JvmStatic
    fun setUserType(userType: Int) {
        SPUtils.put(USER_TYPE+ getUserInfo().userId, userType)
    }

    @JvmStatic
    fun getUserType() : Int{
         return SPUtils.get(USER_TYPE+ getUserInfo().userId, 0) as Int
    }
    /**
     * 存储用户信息
     */
    @JvmStatic
    fun saveUserInfo(userEntity: UserInfoEntity) {
        // Replaces the whole stored profile but leaves the userId-suffixed keys alone, so a
        // different userId simply starts reading other keys.
        val userInfo: String = mGson.toJson(userEntity)
        SPUtils.put(USER_INFO, userInfo)
    }

    /**
     * 获取用户信息
     *
     * @return userEntity
     */
    @JvmStatic
    fun getUserInfo(): UserInfoEntity {
        val userInfo: String = SPUtils.get(USER_INFO,"") as String
        // An empty string, also the default when nothing is stored, yields a fresh UserInfoEntity
        // instead of being parsed.
        return if (!TextUtils.isEmpty(userInfo)) {
            mGson.fromJson(userInfo, UserInfoEntity::class.java)
        } else {
            UserInfoEntity()
        }
    }

    /**
     * 清楚用户信息
     */
    @JvmStatic
    fun clear() {
        // Removes ten keys; USER_TOOL_LIMIT, USER_AI_LIMIT, USER_ASSIST_LIMIT, USER_ALERT_STATUS,
        // USER_PHONE_TOKEN, LAST_LOGIN and every userId-suffixed key remain stored afterwards.
        SPUtils.remove(USER_INFO)
        SPUtils.remove(USER_TOKEN)
        SPUtils.remove(USER_WORD_COUNT)
        SPUtils.remove(USER_OUT_DATE)
        SPUtils.remove(USER_STATUS)
        SPUtils.remove(USER_COUNT_LIMIT)
        SPUtils.remove(USER_ALERT_COUNT)
        SPUtils.remove(USER_ALERT_START_TIME)
        SPUtils.remove(USER_ALERT_END_TIME)
        SPUtils.remove(USER_CALL_LIMIT)
    }

    @JvmStatic
    fun setUserVideoCount(count: Int) {
        SPUtils.put(USER_VIDEO_COUNT+ getUserInfo().userId, count)
    }

    @JvmStatic
    fun setUserImgCount(count: Int) {
        SPUtils.put(USER_IMG_COUNT+ getUserInfo().userId, count)
    }


    /**
     * 获取token
     */
    @JvmStatic
    fun getToken():String {
        return  SPUtils.get(USER_TOKEN,"") as String
    }

    /**
     * 设置token
     */
   @JvmStatic
   fun setToken(token:String) {
      // The token is persisted first and then handed to AppStoreTfHelper; clearToken removes it
      // from storage without calling that helper.
      SPUtils.put(USER_TOKEN,token)
       AppStoreTfHelper.updateToken(token)
    }
    /**
     *
     *清楚token
     */
    @JvmStatic
    fun clearToken() {
        SPUtils.remove(USER_TOKEN)
    }

    /**
     * 获取上一次登录的类型
     */
    @JvmStatic
    fun getLastLogin():Int {
        return  SPUtils.get(LAST_LOGIN,0) as Int
    }

    /**
     * 设置上一次登录的类型
     */
    @JvmStatic
    fun setLastLogin(loginType:Int) {
        SPUtils.put(LAST_LOGIN,loginType)
    }

    /**
     * 获取字数
     */
    @JvmStatic
    fun getWordCount():Int {
        return  SPUtils.get(USER_WORD_COUNT,0) as Int
    }

    /**
     * 设置字数
     */
    @JvmStatic
    fun setWordCount( wordCount:Int) {
        SPUtils.put(USER_WORD_COUNT,wordCount)
    }

    /**
     * 获取到期时间
     */
    @JvmStatic
    fun getOutDate():String {
        return  SPUtils.get(USER_OUT_DATE,"") as String
    }

    /**
     * 设置到期时间
     */
    @JvmStatic
    fun setOutDate( outDate:String) {
        SPUtils.put(USER_OUT_DATE,outDate)
    }

    /**
     * 获取是否有效
     */
    @JvmStatic
    fun getStatus():Int {
        // Unlike the other integer getters, which default to 0, status defaults to 1 when never
        // set.
        return  SPUtils.get(USER_STATUS,1) as Int
    }

    /**
     * 设置有效状态
     */
   @JvmStatic
   fun setStatus( status:Int) {
        SPUtils.put(USER_STATUS,status)
    }

    /**
     * 获取限制数量
     */
    @JvmStatic
    fun getCountLimit():Int {
        return  SPUtils.get(USER_COUNT_LIMIT,0) as Int
    }

    /**
     * 设置限制数量
     */
    @JvmStatic
    fun setCountLimit( count:Int) {
        SPUtils.put(USER_COUNT_LIMIT,count)
    }

    /**
     * 获取限制数量
     */
    @JvmStatic
    fun getToolLimit():Int {
        return  SPUtils.get(USER_TOOL_LIMIT,0) as Int
    }

    /**
     * 设置限制数量
     */
    @JvmStatic
    fun setToolLimit( count:Int) {
        SPUtils.put(USER_TOOL_LIMIT,count)
    }

    /**
     * 获取限制数量
     */
    @JvmStatic
    fun getAiLimit():Int {
        return  SPUtils.get(USER_AI_LIMIT,0) as Int
    }

    /**
     * 设置限制数量
     */
    @JvmStatic
    fun setAiLimit( count:Int) {
        SPUtils.put(USER_AI_LIMIT,count)
    }

    /**
     * 获取限制助手数量
     */
    @JvmStatic
    fun getAssistLimit():Int {
        return  SPUtils.get(USER_ASSIST_LIMIT,0) as Int
    }

    /**
     * 设置数量
     */
    @JvmStatic
    fun setAssistLimit( count:Int) {
        SPUtils.put(USER_ASSIST_LIMIT,count)
    }

    /**
     * 获取闹钟数量
     */
    @JvmStatic
    fun getAlertCount():Int {
        return  SPUtils.get(USER_ALERT_COUNT,0) as Int
    }

    /**
     * 设置闹钟数量
     */
    @JvmStatic
    fun setAlertCount( count:Int) {
        SPUtils.put(USER_ALERT_COUNT,count)
    }
    /**
     * 获取闹钟开始时间
     */
    @JvmStatic
    fun getAlertStartTime():String {
        return  SPUtils.get(USER_ALERT_START_TIME,"") as String
    }

    /**
     * 设置闹钟开始时间
     */
    @JvmStatic
    fun setAlertStartTime( time:String ) {
        SPUtils.put(USER_ALERT_START_TIME,time)
    }

    /**
     * 获取闹钟结束时间
     */
    @JvmStatic
    fun getAlertEndTime():String {
        return  SPUtils.get(USER_ALERT_END_TIME,"") as String
    }

    /**
     * 设置闹钟结束时间
     */
    @JvmStatic
    fun setAlertEndTime( time:String ) {
        SPUtils.put(USER_ALERT_END_TIME,time)
    }

    /**
     * 获取闹钟状态
     */
    @JvmStatic
    fun getAlertStatus():Boolean {
        return  SPUtils.get(USER_ALERT_STATUS,false) as Boolean
    }

    /**
     * 设置闹钟状态
     */
    @JvmStatic
    fun setAlertStatus( status:Boolean ) {
        SPUtils.put(USER_ALERT_STATUS,status)
    }

    /**
     * 获取手机号token
     */
    @JvmStatic
    fun getPhoneToken():String {
        return  SPUtils.get(USER_PHONE_TOKEN,"") as String
    }

    /**
     * 设置手机号token
     */
    @JvmStatic
    fun setPhoneToken( phoneToken:String ) {
        SPUtils.put(USER_PHONE_TOKEN,phoneToken)
    }

    @JvmStatic
    fun getDrawLimit() : Int {
        // The key joins USER_DRAW_LIMIT, the userId and today's date as yyyyMMdd, so the count is
        // per user and per day: each new day reads a fresh key and gets -1, which tells "not set
        // today" apart from a stored 0. Entries for earlier days are left in storage.
        return SPUtils.get(USER_DRAW_LIMIT+ getUserInfo().userId+ DateUtil.format("yyyyMMdd",Date()),-1) as Int
    }


    @JvmStatic
    fun setDrawLimit(count:Int) {
        // The date is taken at each call, so a value written just before midnight is not found by
        // getDrawLimit after it.
        SPUtils.put(USER_DRAW_LIMIT+ getUserInfo().userId+ DateUtil.format("yyyyMMdd",Date()), count)
    }


    @JvmStatic
    fun getCallLimit() : Int {
        // Unlike the draw limit, this is one shared key with no user or date suffix, and clear
        // removes it.
        return SPUtils.get(USER_CALL_LIMIT,0) as Int
    }


    @JvmStatic
    fun setCallLimit( count:Int) {
        SPUtils.put(USER_CALL_LIMIT, count)
    }
}
