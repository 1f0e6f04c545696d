package com.sw.chatgpt.core.photo_album.bean

/**
 * The portrait templates of one type (chat/getModelPicList); the types themselves come from
 * chat/getModelPic as a list of Type.
 */
class PaintPhotoTemplateListBean {
    /**
     * Null when the reply has no list.
     */
    var list: ArrayList<Item>? = null

    /** A template type, one tab. */
    class Type {
        var id = 0
        var name = ""
    }

    /** A template: its picture; isSelect marks it chosen on its page. */
    class Item {
        var id = 0
        var name = ""
        var img = ""
        /**
         * false unless set.
         */
        var isSelect = false
    }
}
