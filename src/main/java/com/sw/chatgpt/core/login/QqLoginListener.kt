package com.sw.chatgpt.core.login

/**
 * Logs in with the QQ user an authorisation gave, as WechatLoginListener does for WeChat.
 */
class QqLoginListener(activity: LoginActivity) : WechatLoginListener(activity)
