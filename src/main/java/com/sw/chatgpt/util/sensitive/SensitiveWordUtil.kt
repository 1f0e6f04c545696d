package com.sw.chatgpt.util.sensitive

import com.sw.chatgpt.chache.SpSensitiveWord
import com.sw.chatgpt.util.WordsTypeUtil
import java.util.Locale

/**
 * Finds the cached sensitive words (SpSensitiveWord, levels "1" to "4") in a text. Callers pass the
 * text trimmed, lower-cased and simplified (WordsTypeUtil.changeT_S); the words are compared in the
 * same form.
 */
object SensitiveWordUtil {
    private val LEVELS = arrayOf("1", "2", "3", "4")

    /** Whether the text holds a word of any level, and the most severe level it holds. */
    @JvmStatic
    fun contains(text: String): LevelBean {
        // Levels are checked from "1" up, so the first level found is the most severe one.
        for (level in LEVELS) {
            if (find(level, text).isNotEmpty()) {
                return LevelBean(true, level)
            }
        }
        return LevelBean(false, "")
    }

    @JvmStatic
    fun getSensitiveWordLevel1(text: String): Set<String> = find("1", text)

    @JvmStatic
    fun getSensitiveWordLevel2(text: String): Set<String> = find("2", text)

    @JvmStatic
    fun getSensitiveWordLevel3(text: String): Set<String> = find("3", text)

    @JvmStatic
    fun getSensitiveWordLevel4(text: String): Set<String> = find("4", text)

    private fun find(level: String, text: String): Set<String> {
        // A LinkedHashSet keeps the cached order and drops duplicate words.
        val found = LinkedHashSet<String>()
        for (word in SpSensitiveWord.getWords(level)) {
            // The word is normalised the same way as the text, but the word as cached is what gets
            // returned.
            if (text.contains(WordsTypeUtil.changeT_S(word.lowercase(Locale.ROOT)))) {
                found.add(word)
            }
        }
        return found
    }
}
