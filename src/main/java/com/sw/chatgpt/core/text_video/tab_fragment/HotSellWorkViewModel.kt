/*
 * Loads video case lists from the server and publishes them through getVideoExamplesResult. Both
 * fetch functions run the same pipeline: call the service, reject a response without data, decrypt
 * the payload, parse it with Gson as BodyResult<CaseListBean>, check that resultCode is 1, and
 * post resultBody. Because both write the same LiveData, an observer cannot tell which endpoint
 * produced a given list.
 */
package com.sw.chatgpt.core.text_video.tab_fragment

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lanrotro.log.KLog
import com.sw.basiclib.analysis.csj_active.CryptoOffsiteUtils
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.CryptoBean
import com.sw.basiclib.http.ResponseThrowable
import com.sw.chatgpt.core.text_video.bean.CaseListBean
import com.sw.chatgpt.http.RetrofitUtils

class HotSellWorkViewModel : BaseViewModel() {

    val getVideoExamplesResult = MutableLiveData<CaseListBean?>()

    fun getVideoCases() = launchOnlyBean({
        RetrofitUtils.getService(HotSellWorkService::class.java)
            .getVideoCases(SpUser.getToken())
    }, {
        if (it.data == null) {
            throw ResponseThrowable(-1, "获取失败")
        }
        KLog.e("xinfengleo:::okhttp:::${CryptoOffsiteUtils.getInstance().decrypt(it.data)}")
        // The anonymous TypeToken subclass keeps the generic argument CaseListBean, which Gson
        // cannot recover from a plain class at runtime.
        val type = object : TypeToken<BodyResult<CaseListBean>?>() {}.type
        val bodyResult = Gson()
            .fromJson<BodyResult<CaseListBean>>(CryptoOffsiteUtils.getInstance().decrypt(it.data), type)
        // Any code other than 1, for example 0, throws with the server's own code and message
        // instead of posting a value.
        if (bodyResult.resultCode != 1) {
            throw ResponseThrowable(bodyResult.resultCode, bodyResult.resultMsg)
        }
        getVideoExamplesResult.value = bodyResult.resultBody
    }, {
        // Clears the result to null, and the fragment's it?.run skips null, so the grid keeps
        // whatever it showed before.
        getVideoExamplesResult.value = null
    }, {
    }, false)

    /**
     * Same pipeline as getVideoCases but calls the examples endpoint.
     */
    fun getVideoExamples() = launchOnlyBean({
        RetrofitUtils.getService(HotSellWorkService::class.java)
            .getVideoExamples(SpUser.getToken())
    }, {
        if (it.data == null) {
            throw ResponseThrowable(-1, "获取失败")
        }
        KLog.e("xinfengleo:::okhttp:::${CryptoOffsiteUtils.getInstance().decrypt(it.data)}")
        val type = object : TypeToken<BodyResult<CaseListBean>?>() {}.type
        val bodyResult = Gson()
            .fromJson<BodyResult<CaseListBean>>(CryptoOffsiteUtils.getInstance().decrypt(it.data), type)
        if (bodyResult.resultCode != 1) {
            throw ResponseThrowable(bodyResult.resultCode, bodyResult.resultMsg)
        }
        getVideoExamplesResult.value = bodyResult.resultBody
    }, {
        getVideoExamplesResult.value = null
    }, {
    }, false)

}
