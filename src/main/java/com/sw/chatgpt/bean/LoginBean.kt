/*
 * Holds one user's login data as read-only properties with preset defaults; no constructor takes
 * values, so an instance built in code keeps exactly these defaults.
 */
package com.sw.chatgpt.bean

class LoginBean {
    val userId: Long = 0L
    val wxId: String = ""
    val name: String = ""
    val imgUrl: String = ""
    val appId: String = ""
    /**
     * type starts at 3 and status at 1 rather than 0.
     */
    val type: Int = 3
    val userType: Int = 0

    val userPoint: Int = 0

    val violationCount: Int = 0
    val status: Int = 1
    val wordCount: Int = 0
    val drawLimit: Int = 0
    val aiLimit: Int = 0

    val toolLimit: Int = 0
    val assistLimit: Int = 0

    val countLimit: Int = 0

    val callLimit: Int = 0


    /** 用户到期时间 */
    val outDate = ""

    /** 用户token */
    val token = ""

    val silence = false
    val violationStartTime = ""
    val violationEndTime = ""


    val phoneToken = ""

}
