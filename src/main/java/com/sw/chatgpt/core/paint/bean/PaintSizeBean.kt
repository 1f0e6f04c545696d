package com.sw.chatgpt.core.paint.bean

/**
 * A picture size to choose: sizeID "width:height" as sent to the backend, img its icon. isTouch
 * once any size was chosen (the grid stops looking untouched), isSelect for the chosen one.
 */
class PaintSizeBean(
    val sizeID: String,
    val img: Int,
    var isTouch: Boolean = false,
    var isSelect: Boolean = false
)
