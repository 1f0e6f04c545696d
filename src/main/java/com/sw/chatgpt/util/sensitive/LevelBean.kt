package com.sw.chatgpt.util.sensitive

/**
 * Outcome of a sensitive-word check: isFlag when a word was found, level the most severe level
 * found ("1" the most severe, "4" the least).
 */
class LevelBean(
    var isFlag: Boolean = false,
    var level: String = ""
)
