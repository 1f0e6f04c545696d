package com.sw.chatgpt.http

import okhttp3.Dispatcher
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * The backend's address and the HTTP client that RetrofitUtils builds its services on. The base
 * URL is the setting chatgpt.server (a system property), so a run or a test points it at the
 * backend it starts.
 */
object HttpConfig {

    /**
     * Read only by build, so a change reaches only the clients built after it.
     */
    private var TIME_OUT = 15

    /** Shared by every client made here, so calls made on an earlier client are still counted. */
    val dispatcher = Dispatcher()

    /**
     * Built with the 15-second default when HttpConfig is first used; initHttp replaces it.
     */
    var client: OkHttpClient = build()
        private set

    @JvmStatic
    fun getBaseUrl(): String = System.getProperty("chatgpt.server", "http://127.0.0.1:8089/")

    /** Seconds for connecting, reading and writing; it takes effect at the next initHttp. */
    @JvmStatic
    fun setTIME_OUT(seconds: Int) {
        TIME_OUT = seconds
    }

    @JvmStatic
    fun initHttp() {
        // RetrofitUtils keeps the client it was built with until updateRetrofit is called.
        client = build()
    }

    private fun build(): OkHttpClient = OkHttpClient.Builder()
        .dispatcher(dispatcher)
        .connectTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        .readTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        .writeTimeout(TIME_OUT.toLong(), TimeUnit.SECONDS)
        .build()
}
