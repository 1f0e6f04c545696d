package com.sw.chatgpt.core.main.create.bean

import java.io.Serializable

/** A writing template; localImage is set for the app's own entries, which the backend does not send. */
class CreateItem : Serializable {
    var id: Int = 0
    var title: String = ""
    var subTitle: String = ""
    var useCount: String = ""
    /**
     * A drawable resource id, where 0 means none and the adapter hides the picture.
     */
    var localImage: Int = 0
}
