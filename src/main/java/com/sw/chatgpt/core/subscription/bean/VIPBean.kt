/*
 * Holds the membership plan list, one Item per row that VipAdapter binds. Fields are mutable and
 * defaulted, so an Item can be built empty and filled in later.
 */
package com.sw.chatgpt.core.subscription.bean

class VIPBean {

    class Item {
        var id = 0
        var title: String? = null
        var money = 0
        var oldMoney = 0
        var dayMoney: String? = null
        var select = false
        /**
         * The default of 2 falls in the adapter's plain branch, so a row with no value set shows
         * no tip view.
         */
        var showTip = 2
        var userPoint = 0
        var showForeverVip = false
        constructor()
        constructor(
            id: Int,
            title: String,
            money: Int,
            oldMoney: Int,
            dayMoney: String,
            select: Boolean,
            showTip: Int,
            showForeverVip: Boolean
        ) {
            this.id = id
            this.title = title
            this.money = money
            this.oldMoney = oldMoney
            this.dayMoney = dayMoney
            this.select = select
            this.showTip = showTip
            this.showForeverVip = showForeverVip
        }


    }

    var list: List<Item>? = null
}
