package com.sw.chatgpt.core.main.create.bean

import java.io.Serializable

/** The template types, each a tab of the create page. */
class CreateTypeBean {
    val list: MutableList<Item> = ArrayList()

    /**
     * Serializable, so a type can be handed to CreateListFragment.start.
     */
    class Item : Serializable {
        val id: Int = 0
        val name: String = ""
    }
}
