package com.sw.chatgpt.core.video.bean

import android.net.Uri

/**
 * An entry of the face photo list: status 0 the upload placeholder, 1 being checked, 2 accepted
 * (url and id from the backend), 3 refused.
 */
class VideoUploadPhotoItemBean(val uri: Uri?, var url: String, var status: Int) {
    /**
     * The backend's photo id, 0 until the check accepts the photo.
     */
    var id = 0
}
