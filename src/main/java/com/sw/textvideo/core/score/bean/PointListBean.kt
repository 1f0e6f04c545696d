package com.sw.textvideo.core.score.bean

/**
 * A page of the user's points records: costPoint below 0 is points had (bought, given), above 0
 * points spent; createDate is epoch milliseconds as text.
 */
class PointListBean {
    class Item {
        /**
         * The sign gives the direction: -50 is 50 points had, 30 is 30 points spent.
         */
        var costPoint = 0
        var createDate: String? = null
    }

    val list: List<Item>? = null
}
