package com.sw.chatgpt.chache

import com.sw.basiclib.utils.SPUtils

/**
 * Cache of the sensitive-word lists: the words of each level ("1" to "4") and whether each of the
 * two lists the backend sends (the words and the type-2 words) has been loaded.
 */
object SpSensitiveWord {
    private const val WORDS_INIT = "sensitive_words_init"
    private const val WORDS_TYPE2_INIT = "sensitive_words_type2_init"
    /**
     * The level is appended as given, so "1" and "01" would be separate keys.
     */
    private const val WORDS_LEVEL = "sensitive_words_level_"

    @JvmStatic
    fun getWordsInit(): Boolean = SPUtils.get(WORDS_INIT, false) as Boolean

    @JvmStatic
    fun setWordsInit(init: Boolean) = SPUtils.put(WORDS_INIT, init)

    @JvmStatic
    fun getWordsType2Init(): Boolean = SPUtils.get(WORDS_TYPE2_INIT, false) as Boolean

    @JvmStatic
    fun setWordsType2Init(init: Boolean) = SPUtils.put(WORDS_TYPE2_INIT, init)

    /** The words of a level, one a line in the cache. */
    @JvmStatic
    fun getWords(level: String): Set<String> =
        (SPUtils.get(WORDS_LEVEL + level, "") as String).split('\n').filter { it.isNotEmpty() }.toSet()

    /** Adds words to a level (kept lower-cased and simplified, as the checked text is). */
    @JvmStatic
    fun addWords(level: String, words: Collection<String>) {
        // Existing words come first; LinkedHashSet keeps their order and drops repeats.
        val all = LinkedHashSet(getWords(level))
        // Words are only trimmed here; any change of case or form has to come from the caller.
        words.map { it.trim() }.filter { it.isNotEmpty() }.forEach { all.add(it) }
        // Words are joined by newlines, so a word with an inner newline reads back as two words.
        SPUtils.put(WORDS_LEVEL + level, all.joinToString("\n"))
    }
}
