/*
 * Loads the create tab's template types, and the templates of one type, from the backend. Each
 * call sends the stored user token and publishes its reply in its own LiveData for the screen to
 * observe. Both pass isShowDialog = false.
 */
package com.sw.chatgpt.core.create

import androidx.lifecycle.MutableLiveData
import com.sw.basiclib.base.mvvm.BaseViewModel
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.main.create.bean.CreateHotBean
import com.sw.chatgpt.core.main.create.bean.CreateTypeBean
import com.sw.chatgpt.http.RetrofitUtils

/** The template types and the templates of a type (-1: all); an error posts null. */
class CreateViewModel : BaseViewModel() {

    /**
     * Holds the last type list. Null lets an observer tell a failed load from an empty list.
     */
    val getAICreateTypeResult = MutableLiveData<CreateTypeBean?>()
    val getAICreateListsByTypeResult = MutableLiveData<CreateHotBean?>()

    fun getAICreateTypes() {
        launchOnlyResultBody({ RetrofitUtils.getService(CreateService::class.java).getAICreateTypes(SpUser.getToken()) },
            { getAICreateTypeResult.value = it }, { getAICreateTypeResult.value = null }, isShowDialog = false)
    }

    fun getAICreateListsByType(typeId: Int) {
        // typeId travels in the request body map under the key "typeId", not in the URL.
        launchOnlyResultBody({ RetrofitUtils.getService(CreateService::class.java).getAICreateListsByType(SpUser.getToken(), hashMapOf<String, Any>("typeId" to typeId)) },
            { getAICreateListsByTypeResult.value = it }, { getAICreateListsByTypeResult.value = null }, isShowDialog = false)
    }
}
