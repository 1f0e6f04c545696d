package com.lanrotro.umeng.login

/**
 * The outcome of an Alipay authorisation: an auth code that the backend turns into the user's
 * Alipay info, or an error.
 */
interface AliAuthListener {
    /**
     * UmThreePlatformAuthManager calls this before auth returns, on the caller's thread.
     */
    fun onAuthSuccess(authCode: String)

    fun onAuthError()
}
