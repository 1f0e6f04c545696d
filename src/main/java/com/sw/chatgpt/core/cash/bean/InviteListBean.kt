package com.sw.chatgpt.core.cash.bean

/** A page of the users the current user invited, newest first. */
class InviteListBean(
    val list: List<InviteUser>? = null
) {
    /**
     * Each field a reply leaves out keeps its default, 0 or empty text.
     */
    class InviteUser(
        val userId: Long = 0,
        val name: String = "",
        val createTime: String = ""
    )
}
