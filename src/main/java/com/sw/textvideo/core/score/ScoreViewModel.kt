/*
 * Drives the points purchase screen: it loads the point products on sale, creates WeChat or Alipay
 * orders for a product id, confirms paid orders, pages through point history and reads the user's
 * balance. Every request carries the stored token from SpUser. Requests with parameters put them
 * in a HashMap, serialize it with Gson and pass the string through encryptMap. Results reach the
 * UI only through the MutableLiveData fields assigned in the callbacks. Confirming an order or
 * reading the balance also writes the new values into SpUser.
 */
package com.sw.textvideo.core.score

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
import com.sw.chatgpt.core.subscription.bean.WXOrderBean
import com.sw.chatgpt.core.text_video.TextVideoService
import com.sw.chatgpt.http.RetrofitUtils
import com.sw.textvideo.core.main.mine.bean.UserPointBean
import com.sw.textvideo.core.score.bean.PointListBean
import com.sw.textvideo.core.score.bean.PointProductsBean

/**
 * Each result LiveData is set to null on failure, so observers must treat null as "request failed"
 * rather than "no data".
 */
class ScoreViewModel : BaseViewModel() {
    var getPointProductsResult = MutableLiveData<PointProductsBean>()
    val createWxOrderResult = MutableLiveData<WXOrderBean>()
    val createAliOrderResult = MutableLiveData<AliOrderBean>()
    val queryWxOrderResult = MutableLiveData<LoginBean>()
    val queryAlipayOrderResult = MutableLiveData<LoginBean>()
    val getPointListResult = MutableLiveData<PointListBean>()
    val getUserPointResult = MutableLiveData<UserPointBean>()

    fun getPointProducts() {
        launchOnlyBean(
            {
                RetrofitUtils.getService(ScoreService::class.java).getPointProducts(
                    SpUser.getToken()
                )
            },
            {
                // The payload is encrypted, so a missing data field becomes a ResponseThrowable
                // with code -1 before any decryption is attempted.
                if (it.data == null) throw ResponseThrowable(-1, "获取失败")
                // The decrypted text is a JSON BodyResult envelope. The anonymous TypeToken keeps
                // the generic PointProductsBean type, so Gson builds the body as that class rather
                // than as a map.
                val pointProductsBean =
                    Gson().fromJson<BodyResult<PointProductsBean>>(
                        CryptoOffsiteUtils.getInstance()
                            .decrypt(it.data), object : TypeToken<BodyResult<PointProductsBean>>() {}.type
                    )
                // A resultCode of 1 is the only success value. Any other code, e.g. 0, is rethrown
                // as ResponseThrowable(0, resultMsg), which keeps the server's message.
                if (pointProductsBean.resultCode == 1) {
                    getPointProductsResult.value = pointProductsBean.resultBody
                } else {
                    throw ResponseThrowable(pointProductsBean.resultCode, pointProductsBean.resultMsg)
                }
            },
            {
                getPointProductsResult.value = null
            },
            {
            }, false
        )
    }

    fun createWxOrder(id: Int) {
        // Unlike launchOnlyBean, the success lambda here receives the typed order bean directly,
        // and this class does no manual decrypt or resultCode check.
        launchOnlyResultBody({
            val paramMap = HashMap<String, Any?>()
            // A product id such as 7 becomes JSON like {"id":7} before encryption. createAliOrder
            // builds the same payload for the Alipay endpoint.
            paramMap["id"] = id
            RetrofitUtils.getService(ScoreService::class.java).createWxPointOrder(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(paramMap))
            )
        }, {
            KLog.e("创建微信订单成功==$it")
            createWxOrderResult.value = it
        }, {
            KLog.e("创建微信订单错误==$it")
            // A WeChat order failure is only logged, whereas the Alipay error branch below also
            // shows the message to the user.
            createWxOrderResult.value = null
        }, {
        }, false)
    }

    fun createAliOrder(id: Int) {
        launchOnlyResultBody({
            val paramMap = HashMap<String, Any?>()
            paramMap["id"] = id
            RetrofitUtils.getService(ScoreService::class.java).createAliPointOrder(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(paramMap))
            )
        }, {
            KLog.e("创建支付宝订单成功==$it")
            createAliOrderResult.value = it
        }, {
            ToastUtil.showAtCenter(it.errMsg)
            createAliOrderResult.value = null
        }, {
        }, false)
    }

    /**
     * Confirms a WeChat payment by its prepay id. The returned LoginBean carries the account
     * status and point balance after payment.
     */
    fun queryWxOrder(prepayId: String) {
        launchOnlyResultBody({
            val paramMap = HashMap<String, Any?>()
            paramMap["prepayId"] = prepayId
            RetrofitUtils.getService(ScoreService::class.java).queryWxPointOrder(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(paramMap))
            )
        }, {
            // Status and points are stored before the result is posted, so observers that read
            // SpUser on this update already see the new balance.
            SpUser.setStatus(it.status)
            SpUser.setUserPoint(it.userPoint)
            queryWxOrderResult.value = it
        }, {
            // The server's duplicate-request message is not toasted, but the result is still set
            // to null, so observers get the failure signal either way.
            if (it.errMsg != "请勿重复请求") {
                ToastUtil.showAtCenter(it.errMsg)
            }
            queryWxOrderResult.value = null
        }, {
        }, false)
    }

    /**
     * Follows the same flow as queryWxOrder, keyed by the Alipay order id instead of the prepay
     * id.
     */
    fun queryAlipayOrder(orderId: String) {
        launchOnlyResultBody({
            val paramMap = HashMap<String, Any?>()
            paramMap["orderId"] = orderId
            RetrofitUtils.getService(ScoreService::class.java).queryAlipayPointOrder(
                SpUser.getToken(),
                CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(paramMap))
            )
        }, {
            SpUser.setStatus(it.status)
            SpUser.setUserPoint(it.userPoint)
            queryAlipayOrderResult.value = it
        }, {
            if (it.errMsg != "请勿重复请求") {
                ToastUtil.showAtCenter(it.errMsg)
            }
            queryAlipayOrderResult.value = null
        }, {
        }, false)
    }

    fun getPointList(page: Int, pageSize: Int) {
        launchOnlyBean(
            {
                val paramMap = HashMap<String, Any?>()
                // page and pageSize are passed on unchanged and are not bounds-checked here. For
                // page 2 and pageSize 20, the encrypted JSON holds page 2 and pageSize 20.
                paramMap["page"] = page
                paramMap["pageSize"] = pageSize
                RetrofitUtils.getService(ScoreService::class.java).getPointList(
                    SpUser.getToken(),
                    CryptoOffsiteUtils.getInstance().encryptMap(Gson().toJson(paramMap))
                )
            },
            {
                if (it.data == null) throw ResponseThrowable(-1, "获取失败")
                val pointListBean =
                    Gson().fromJson<BodyResult<PointListBean>>(
                        CryptoOffsiteUtils.getInstance()
                            .decrypt(it.data), object : TypeToken<BodyResult<PointListBean>>() {}.type
                    )
                if (pointListBean.resultCode == 1) {
                    getPointListResult.value = pointListBean.resultBody
                } else {
                    throw ResponseThrowable(pointListBean.resultCode, pointListBean.resultMsg)
                }
            },
            {
                if (it.errMsg != "请勿重复请求") {
                    ToastUtil.showAtCenter(it.errMsg)
                }
                getPointListResult.value = null
            },
            {
            }, false
        )
    }

    fun getUserPoint() {
        launchOnlyBean(
            {
                // The balance comes from TextVideoService rather than ScoreService, and the
                // request sends only the token.
                RetrofitUtils.getService(TextVideoService::class.java)
                    .getUserPoint(SpUser.getToken())
            },
            {
                if (it.data == null) throw ResponseThrowable(-1, "获取失败")
                // The payload is decrypted once for this log line and again below for parsing.
                KLog.e("tracer:okhttp:::getUserPoint::::" + CryptoOffsiteUtils.getInstance().decrypt(it.data))
                val pointBean =
                    Gson().fromJson<BodyResult<UserPointBean>>(
                        CryptoOffsiteUtils.getInstance()
                            .decrypt(it.data), object : TypeToken<BodyResult<UserPointBean>>() {}.type
                    )
                if (pointBean.resultCode == 1) {
                    // The point, video and image counts are cached in SpUser before the LiveData
                    // update, so other readers of SpUser stay consistent with the posted bean.
                    SpUser.setUserPoint(pointBean.resultBody.userPoint)
                    SpUser.setUserVideoCount(pointBean.resultBody.videoCount)
                    SpUser.setUserImgCount(pointBean.resultBody.imgCount)
                    getUserPointResult.value = pointBean.resultBody
                } else {
                    throw ResponseThrowable(pointBean.resultCode, pointBean.resultMsg)
                }
            },
            {
                // Unlike the other error handlers, this one uses ToastUtil.show instead of
                // showAtCenter and does not filter out the duplicate-request message.
                ToastUtil.show(it.errMsg)
                getUserPointResult.value = null
            }, {

            }, false
        )
    }
}
