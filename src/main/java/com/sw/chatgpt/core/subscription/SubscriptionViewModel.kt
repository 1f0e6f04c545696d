/*
 * Backs the subscription screen: it loads the showcase data (a random image, reviews, the price
 * list and the conversion price), creates WeChat and Alipay orders for a membership or a
 * conversion, checks order status, and reads the member level and the point balance. Each public
 * method runs one request through a BaseViewModel launch helper with the dialog turned off. It
 * then posts the outcome to its own MutableLiveData, which the screen observes. Order checks and
 * the point lookup also write the results into SpUser. Member level and points arrive encrypted
 * and are decrypted before Gson parses them into BodyResult.
 */
package com.sw.chatgpt.core.subscription

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrotro.log.KLog
import com.lanrotro.toast.ToastUtil
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.http.ResponseThrowable
import com.sw.chatgpt.bean.LoginBean
import com.sw.chatgpt.core.subscription.bean.AliOrderBean
import com.sw.chatgpt.core.subscription.bean.CommentBean
import com.sw.chatgpt.core.subscription.bean.ConversionPriceBean
import com.sw.chatgpt.core.subscription.bean.RandomImgBean
import com.sw.chatgpt.core.subscription.bean.VIPBean
import com.sw.chatgpt.core.subscription.bean.VipLevelBean
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import com.sw.chatgpt.core.text_video.TextVideoService
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.textvideo.core.main.mine.bean.UserPointBean

class SubscriptionViewModel : BaseViewModel() {

    /**
     * Gets the parsed body on success and null on failure, so observers must handle null as the
     * failed case.
     */
    val getRandomImgResult = MutableLiveData<RandomImgBean>()
    fun getRandomImg() {
        // The positional arguments are request, success, error, complete and isShowDialog,
        // matching the named call in createAliOrder; false keeps the loading dialog hidden.
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).getRandomImg()
        }, {
            getRandomImgResult.value = it
        }, {
            getRandomImgResult.value = null
        }, { }, false)
    }

    val getAppraiseListResult = MutableLiveData<CommentBean>()
    fun getAppraiseList() {
        launchOnlyResultBody({
            // The token is read from SpUser on every call, so each request uses whatever login is
            // current at that moment.
            RetrofitUtils.getService(SubscriptionService::class.java).getAppraiseList(SpUser.getToken())
        }, {
            getAppraiseListResult.value = it
        }, {
            getAppraiseListResult.value = null
        }, { }, false)
    }

    val getMemberMoneyListResult = MutableLiveData<VIPBean>()
    fun getMemberMoneyList() {
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).getMemberMoneyList(SpUser.getToken())
        }, {
            getMemberMoneyListResult.value = it
        }, {
            getMemberMoneyListResult.value = null
        }, { }, false)
    }


    val createWxOrderResult = MutableLiveData<WXOrderBean>()

    /**
     * 创建微信统一订单
     */
    fun createWxOrder(id: Int) {
        launchOnlyResultBody({
            // The body is a map with the single key "id"; for example, id 3 is sent as {"id": 3}.
            RetrofitUtils.getService(SubscriptionService::class.java).createWxOrder(SpUser.getToken(), hashMapOf("id" to id))
        }, {
            createWxOrderResult.value = it
        }, {
            createWxOrderResult.value = null
        }, { }, false)
    }

    val createAliOrderResult = MutableLiveData<AliOrderBean>()

    /**
     * 创建支付宝统一订单
     */
    fun createAliOrder(id: Int) {
        // No error callback is passed, so nothing in this class sets createAliOrderResult to null
        // when the request fails.
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).createAliOrder(SpUser.getToken(), hashMapOf("id" to id))
        }, {
            createAliOrderResult.value = it
        }, complete = { }, isShowDialog = false)
    }

    //获取用户会员级别
    val getMemberLevelResult = MutableLiveData<VipLevelBean>()

    //获取用户积分和使用次数
    val getUserPointResult = MutableLiveData<UserPointBean>()

    val queryWxOrderResult = MutableLiveData<LoginBean>()

    /**
     * 查询微信订单状态
     */
    fun queryWxOrder(prepayId: String) {
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).queryWxOrder(SpUser.getToken(), hashMapOf("prepayId" to prepayId))
        }, {
            // The cached expiry date and status are written before the LiveData is posted, so an
            // observer that reads SpUser during the callback already sees the new membership
            // state.
            SpUser.setOutDate(it.outDate)
            SpUser.setStatus(it.status)
            queryWxOrderResult.value = it
        }, {
            // Only the exact duplicate-request message is kept from the toast; every other message
            // is shown, and the result is set to null in both cases.
            if (it.errMsg != "请勿重复请求") {
                ToastUtil.showAtCenter(it.errMsg)
            }
            queryWxOrderResult.value = null
        }, { }, false)
    }

    val queryAlipayOrderResult = MutableLiveData<LoginBean>()

    /**
     * 查询支付宝订单状态
     */
    fun queryAlipayOrder(orderId: String) {
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).queryAlipayOrder(SpUser.getToken(), hashMapOf("orderId" to orderId))
        }, {
            // As with the WeChat check, SpUser is updated first and the bean is posted after.
            SpUser.setOutDate(it.outDate)
            SpUser.setStatus(it.status)
            queryAlipayOrderResult.value = it
        }, {
            if (it.errMsg != "请勿重复请求") {
                ToastUtil.showAtCenter(it.errMsg)
            }
            queryAlipayOrderResult.value = null
        }, { }, false)
    }

    val getConversionPriceResult = MutableLiveData<ConversionPriceBean>()
    fun getConversionPrice() {
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).getConversionPrice(SpUser.getToken())
        }, {
            getConversionPriceResult.value = it
        }, {
            getConversionPriceResult.value = null
        }, { }, false)
    }

    val createAliPayConversionOrderResult = MutableLiveData<AliOrderBean>()
    /**
     * Takes no arguments; the server chooses the conversion product from the token alone.
     */
    fun createAliPayConversionOrder() {
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).createAliPayConversionOrder(SpUser.getToken())
        }, {
            createAliPayConversionOrderResult.value = it
        }, {
            createAliPayConversionOrderResult.value = null
        }, { }, false)
    }

    val createWxConversionOrderResult = MutableLiveData<WXOrderBean>()
    fun createWxConversionOrder() {
        // As in createAliOrder, there is no error callback, so a failure leaves the last value of
        // createWxConversionOrderResult in place.
        launchOnlyResultBody({
            RetrofitUtils.getService(SubscriptionService::class.java).createWxConversionOrder(SpUser.getToken())
        }, {
            createWxConversionOrderResult.value = it
        }, complete = { }, isShowDialog = false)
    }


    fun getMemberLevel() {
        // Unlike launchOnlyResultBody, this helper hands the raw wrapper to response; its data
        // field holds an encrypted string that this method must decrypt and unwrap itself.
        launchOnlyBean(
            request = {
                RetrofitUtils.getService(SubscriptionService::class.java).getUserLevel(SpUser.getToken())
            },
            response = {
                Log.e(
                    "it.data",
                    "it.data=" + it.data
                )

                if (it.data == null) {
                    // An empty payload is turned into a ResponseThrowable with code -1 instead of
                    // being parsed.
                    throw ResponseThrowable(-1, "获取失败")
                }

                // 服务端返回的是加密数据，先解密再解析
                val resultBody: BodyResult<VipLevelBean> = Gson().fromJson(
                    CryptoOffsiteUtils.getInstance().decrypt(it.data),
                    object : TypeToken<BodyResult<VipLevelBean>>() {}.type
                )
                if (resultBody.resultCode != 1) {
                    throw ResponseThrowable(resultBody.resultCode, resultBody.resultMsg)
                }
                getMemberLevelResult.value = resultBody.resultBody
            },
            error = {
                getMemberLevelResult.value = null
            },
            complete = {
            },
            false
        )
    }

    /**
     * 获取用户剩余积分
     */
    fun getUserPoint() {
        // Uses TextVideoService rather than SubscriptionService, but follows the same flow: null
        // check, decrypt, parse, then check the code.
        launchOnlyBean(
            request = {
                RetrofitUtils.getService(TextVideoService::class.java).getUserPoint(SpUser.getToken())
            },
            response = {
                if (it.data == null) {
                    // A null payload is thrown with code -1 before decryption is attempted.
                    throw ResponseThrowable(-1, "获取失败")
                }

                KLog.e("sample:okhttp:::getUserPoint::::" + CryptoOffsiteUtils.getInstance().decrypt(it.data))

                val bodyResult: BodyResult<UserPointBean> = Gson().fromJson(
                    CryptoOffsiteUtils.getInstance().decrypt(it.data),
                    object : TypeToken<BodyResult<UserPointBean>>() {}.type
                )

                if (bodyResult.resultCode != 1) {
                    // The three SpUser writes below happen only after this check passes, so a
                    // failed lookup leaves the cached point, video and image counts unchanged. The
                    // error path shows errMsg as a toast and posts null.
                    throw ResponseThrowable(bodyResult.resultCode, bodyResult.resultMsg)
                }
                SpUser.setUserPoint(bodyResult.resultBody.userPoint)
                SpUser.setUserVideoCount(bodyResult.resultBody.videoCount)
                SpUser.setUserImgCount(bodyResult.resultBody.imgCount)
                getUserPointResult.value = bodyResult.resultBody
            },
            error = {
                ToastUtil.show(it.errMsg)
                getUserPointResult.value = null
            },
            {

            },
            false
        )
    }


}
