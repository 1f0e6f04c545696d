package com.sw.chatgpt.core.main.create.bean

/** A list of templates: the hot ones, or those of one type. */
class CreateHotBean {
    /**
     * Starts empty, so a new instance never has a null list.
     */
    val list: MutableList<CreateItem> = ArrayList()
}
