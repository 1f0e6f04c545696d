package com.sw.chatgpt.event

/**
 * The description composed in PaintDescActivity, sent back to the word paint page.
 */
class PaintDescSendEvent(val content: String?)
