package com.sw.basiclib.entity

/**
 * The open-ad config the backend answers at start (chat/getChatConfig): whether to show the
 * opening ad.
 */
class OpenAdBean {
    /**
     * Stays false when the reply has no showAd, so no opening ad shows.
     */
    val showAd: Boolean = false
}
