package com.sw.chatgpt.core.video.bean

/** A face photo the backend accepted (chat/faceVerifyImg): its id and address. */
class FaceImgBean(val id: Int = 0, val personImgAddr: String? = null)
