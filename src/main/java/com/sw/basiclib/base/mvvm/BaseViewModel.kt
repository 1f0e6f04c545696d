package com.sw.basiclib.base.mvvm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonParseException
import com.lanrotro.log.KLog
import com.sw.basiclib.entity.BodyResult
import com.sw.basiclib.entity.NoBodyResult
import com.sw.basiclib.http.ResponseThrowable
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException
import java.io.IOException

/**
 * Base of the view models. The launch helpers run a request in viewModelScope (on the main thread;
 * Retrofit's suspend calls leave it by themselves) and route its outcome:
 * - a reply whose resultCode is not 1 becomes ResponseThrowable(resultCode, resultMsg);
 * - anything thrown by the request or by the success callback (for example a ResponseThrowable
 *   thrown there on purpose) reaches error as a ResponseThrowable, see toResponseThrowable;
 * - complete runs last in every case, also when the view model is cleared mid-request, in which
 *   case error is not called.
 *
 * With isShowDialog true the request counts towards loading, which is true while at least one such
 * request runs. BaseMvvmActivity and BaseMvvmFragment observe it and show or hide the screen's
 * loading dialog.
 */
open class BaseViewModel : ViewModel() {

    /**
     * Starts false so observers see no dialog before any request.
     */
    private val mLoading = MutableLiveData(false)
    /**
     * Only viewModelScope coroutines change this, and they run on the main thread, so it needs no
     * locking.
     */
    private var mLoadingCount = 0

    /** true while a request started with isShowDialog = true is running. */
    val loading: LiveData<Boolean> get() = mLoading

    /**
     * For requests that answer with a BodyResult: success gets its resultBody.
     */
    fun <T> launchOnlyResultBody(
        request: suspend CoroutineScope.() -> BodyResult<T>,
        success: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launchRequest(error, complete, isShowDialog) {
        val result = request()
        // 1 is the only success code. Any other becomes an error before success runs.
        if (result.resultCode != SUCCESS_CODE) {
            throw ResponseThrowable(result.resultCode, result.resultMsg)
        }
        success(result.resultBody)
    }

    /**
     * For requests that answer with a NoBodyResult: success only means resultCode was 1.
     */
    fun launchNoResultBody(
        request: suspend CoroutineScope.() -> NoBodyResult,
        success: () -> Unit,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launchRequest(error, complete, isShowDialog) {
        val result = request()
        if (result.resultCode != SUCCESS_CODE) {
            throw ResponseThrowable(result.resultCode, result.resultMsg)
        }
        success()
    }

    /**
     * For requests whose answer is not a result wrapper, such as a CryptoBean: response gets it as
     * it came and judges it itself, throwing a ResponseThrowable to report a failure.
     */
    fun <T> launchOnlyBean(
        request: suspend CoroutineScope.() -> T,
        response: (T) -> Unit,
        error: (ResponseThrowable) -> Unit = {},
        complete: () -> Unit = {},
        isShowDialog: Boolean = true
    ): Job = launchRequest(error, complete, isShowDialog) {
        response(request())
    }

    private fun launchRequest(
        error: (ResponseThrowable) -> Unit,
        complete: () -> Unit,
        isShowDialog: Boolean,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch {
        if (isShowDialog) {
            // The count goes up before block, so each increment meets exactly one decrement in
            // finally.
            showLoading()
        }
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // The failure is logged before error runs, so it shows in logcat even with the empty
            // default error.
            val throwable = toResponseThrowable(e)
            KLog.e("request failed: $throwable")
            error(throwable)
        } finally {
            if (isShowDialog) {
                hideLoading()
            }
            // This runs after hideLoading, also after error and on cancellation.
            complete()
        }
    }

    private fun showLoading() {
        // With two dialog requests the count goes 0→1 (shows), 1→2, 2→1, then 1→0 (hides), so the
        // dialog stays until the last ends.
        mLoadingCount++
        if (mLoadingCount == 1) {
            mLoading.value = true
        }
    }

    private fun hideLoading() {
        mLoadingCount--
        if (mLoadingCount == 0) {
            mLoading.value = false
        }
    }

    /**
     * A ResponseThrowable passes through; an HTTP error keeps its status code; unreadable replies,
     * I/O failures and anything else get the codes in ResponseThrowable.
     */
    private fun toResponseThrowable(e: Throwable): ResponseThrowable = when (e) {
        is ResponseThrowable -> e
        is HttpException -> ResponseThrowable(e.code(), "服务器异常，请稍后重试", e)
        is JsonParseException, is JSONException -> ResponseThrowable(ResponseThrowable.PARSE_ERROR, "数据解析错误", e)
        is IOException -> ResponseThrowable(ResponseThrowable.NETWORK_ERROR, "网络连接异常，请检查网络后重试", e)
        else -> ResponseThrowable(ResponseThrowable.UNKNOWN, e.message ?: "未知错误", e)
    }

    private companion object {
        const val SUCCESS_CODE = 1
    }
}
