package com.sw.chatgpt.core.user.bean

/**
 * What a store review earns (chat/getChatPraise).
 */
class ChatPraiseBean
