package com.sw.chatgpt.core.subscription.bean

/**
 * Users' comments on the membership, shown in the comments list and the marquee.
 */
class CommentBean {
    class Item {
        var name: String? = null
        var imgUrl: String? = null
        var content: String? = null
    }

    /**
     * Null when absent. The screen then keeps its current comments.
     */
    var list: List<Item>? = null
}
