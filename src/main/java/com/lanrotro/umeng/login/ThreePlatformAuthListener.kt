package com.lanrotro.umeng.login

/**
 * The outcome of a WeChat or QQ authorisation.
 */
interface ThreePlatformAuthListener {
    /**
     * entity may be null by this signature, though UmThreePlatformAuthManager always passes one.
     */
    fun onAuthComplete(entity: ThreePlatformUserInfoEntity?)

    fun onAuthError()

    fun onAuthCancel()
}
