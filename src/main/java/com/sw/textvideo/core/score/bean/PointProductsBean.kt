package com.sw.textvideo.core.score.bean

/**
 * The points packages on sale: userPoint points for money yuan. select and tipType are the
 * screen's: the chosen package, and its tip (0 countdown, 1 picture, -1/2 none).
 */
class PointProductsBean {
    class Item {
        var id = 0
        var userPoint = 0
        var money = 0
        var select = false
        /**
         * It defaults to -1, so a package given no tip shows none.
         */
        var tipType = -1
    }

    var list: MutableList<Item>? = null
}
