package com.sw.chatgpt.core.main.create.bean

/** A banner of the create tab: its picture and two lines of text. */
class BannerBean(val imgRes: Int, val title: String, val subTitle: String)
