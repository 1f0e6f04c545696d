package com.sw.textvideo.core.main.mine.bean

/**
 * The user's points and what is left of the video and picture uses.
 */
class UserPointBean {
    /**
     * All three default to 0, so a missing field reads as nothing left.
     */
    var userPoint = 0
    var videoCount = 0
    var imgCount = 0
}
