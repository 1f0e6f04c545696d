package com.sw.chatgpt.event

/**
 * Posted through EventBus to switch the main screen to the page at position; screens opened over
 * it (such as customer service) close on it.
 */
class SwitchPageEvent(val position: Int = 0)
