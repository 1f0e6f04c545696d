package com.sw.chatgpt.http

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit services on the backend of HttpConfig. The Retrofit instance is made on first use and
 * made again by updateRetrofit, after the timeout or the base URL changed.
 */
object RetrofitUtils {

    private var retrofit: Retrofit? = null

    /**
     * Each call makes a new service; a service already held keeps the old client and base URL.
     */
    @JvmStatic
    fun <T> getService(service: Class<T>): T = (retrofit ?: create()).create(service)

    @JvmStatic
    fun updateRetrofit() {
        // Call after HttpConfig.initHttp, or the old timeouts stay in use.
        create()
    }

    private fun create(): Retrofit = Retrofit.Builder()
        .baseUrl(HttpConfig.getBaseUrl())
        .client(HttpConfig.client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .also { retrofit = it }
}
