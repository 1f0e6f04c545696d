/*
 * Supplies the base app settings as open properties, mostly empty strings, zeros or false.
 * ConfigManager's per-app subclasses override them, and whatever a subclass leaves alone keeps
 * these defaults.
 */
package com.sw.chatgpt.config

open class Config {
    companion object {
        /**
         * Fixed at false with no setter, so isDebug() reports false until this line changes.
         */
        private val isDebug = false
        val STYLE_ID = "0" //id推广码
        fun isDebug(): Boolean {
            return isDebug
        }
    }

    open val LOGO_RES_ID = 0
    open val SHARE_PIC_RES_ID = 0

    open val AD_ID = ""
    open val PLATFORM_ID = ""

    /** 隐私政策地址 */
    open val PRIVACY_POLICY_URL = ""

    open val URL_VIP_RULE = "http://www.vendor-site.example/static/html/chathyxy.html"
    open val URL_BUY_RULE_SCROCE = "http://www.vendor-site.example/static/html/video_jffwxy.html"

    /** 软件备案信息 */
    open val ICP = ""

    /** 分享地址 */
    open val SHARE_URL = ""

    /** bugly 账号 */
    open val BUGLY_ID = ""

    /** 友盟 账号 */
    open val UMENG_ID = ""

    // 微信信息
    open val WECHAT_APP_ID = ""
    open val WECHAT_APP_SECRET = ""
    open val WECHAT_CORP_ID = ""
    open val WECHAT_KF_URL = ""

    // 合作方相关信息
    open val PARTNER_ID = ""
    open val QQ_APP_ID = ""
    open val QQ_APP_KEY = ""
    open val XF_APP_ID = ""
    open val applogAppID = ""
    open val IS_FREE = false

    open val KF_ACCESS_ID = "YOUR_KF_ACCESS_ID"

    open val DEFAULT_HEAD = "http://www.vendor-cdn.example/static/head/ai_head.png"
    /**
     * A negated character class that matches one character outside the listed ranges: ASCII
     * letters and digits, printable ASCII from space to DEL, and the CJK, fullwidth and
     * punctuation blocks. An emoji such as U+1F600 therefore matches. Being a var, it can be
     * reassigned per instance.
     */
    open var DEFAULT_REGEX =
        "[^a-zA-Z0-9\u4e00-\u9fa5 \uff00-\uffef \u3000-\u303f \u2f00-\u2fdf \u2ff0-\u2fff \ufe10-\ufe1f \ufe30-\ufe4f  -\u007f \u00a1-\u00bf \u2014-\u201d]".trimIndent()


}
