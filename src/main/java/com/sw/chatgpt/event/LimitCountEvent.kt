package com.sw.chatgpt.event

/**
 * Posted when the user's counts or points changed (a painting, a purchase, a task), so screens
 * showing them redraw from SpUser.
 */
class LimitCountEvent
