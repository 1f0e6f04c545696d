package com.sw.chatgpt.core.paint.bean

import java.io.Serializable

/**
 * What a paint screen starts from: a description with its style and size (sizeId "w:h") to show
 * preselected; empty for a blank start.
 */
class PaintBean(
    var desc: String? = "",
    var style: String? = "",
    var sizeId: String? = ""
) : Serializable
