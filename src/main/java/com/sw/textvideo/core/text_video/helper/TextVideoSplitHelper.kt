/*
 * Cuts a text into short sections with no whitespace. splitTextByParagraphs is the entry point: it
 * splits by line and then by the 。 full stop. When that yields nothing or throws, it falls back to
 * fixed 10-character chunks for text without punctuation, or to splitting after sentence marks
 * otherwise. Every section passes through removeN, which strips all whitespace, spaces between
 * words included.
 */
package com.sw.textvideo.core.text_video.helper

import android.content.Context
import android.text.TextUtils
import java.util.regex.Pattern

class TextVideoSplitHelper(var context: Context) {

    fun splitTextByParagraphs(text: String) : ArrayList<String>{
        var newList = ArrayList<String>()
        try {
            //按照换行符分段
            var lines = text.split("\n")
            for (i in 0 until lines.size){
                if (!TextUtils.isEmpty(lines[i])){
                    // Lines of 10 to 249 characters are kept whole; shorter and longer lines both
                    // go through the sentence path below.
                    if (lines[i].length in 10..249){
                        val removeN = removeN(lines[i])
                        if (removeN != null) {
                            newList.add(removeN)
                        }
                    }else{
                        val mList = ArrayList<String>()
                        //按照句号分段
                        val split = lines[i].split("。")
                        mList.addAll(split)
                        val mStringBuilder = StringBuilder()
                        for (j in 0 until mList.size){
                            if (!TextUtils.isEmpty(mList[j])){
                                mList[j] = mList[j] + "。"
                                mStringBuilder.append(mList[j])
                                //长度达到200才提交
                                if (mStringBuilder.length >= 200){
                                    val removeN = removeN(mStringBuilder.toString())
                                    if (removeN != null) {
                                        newList.add(removeN)
                                    }
                                    mStringBuilder.clear()
                                }
                            }
                        }
                        //判断留在mStringBuilder里面的，是否不少于10个字，是的话提交给newList
                        if (mStringBuilder.toString().length > 0){
                            if (mStringBuilder.toString().trim().length >= 10){
                                val removeN = removeN(mStringBuilder.toString())
                                if (removeN != null) {
                                    newList.add(removeN)
                                }
                                mStringBuilder.clear()
                            }
                        }
                    }
                }
            }
        }catch (e : Exception){
            //异常
            newList = if (!containsPunctuation(text)){
                usingSubstringMethod(text, 10)
            }else{
                usingSubstringBiaodian(text)
            }
        }
        //需要处理空列表的情况
        if (newList.size == 0){
            newList = if (!containsPunctuation(text)){
                usingSubstringMethod(text, 10)
            }else{
                usingSubstringBiaodian(text)
            }
        }
        return newList
    }

    fun containsPunctuation(input: String): Boolean {
        val pattern = Pattern.compile("[\\p{IsPunctuation}]")
        val matcher = pattern.matcher(input)
        return matcher.find()
    }

    fun removeN(input : String?) : String?{
        if (input != null){
            // The first alternative matches any run of whitespace, so every space, tab and line
            // break is removed; null input gives an empty string, so the result is never null.
            val p = Pattern.compile("\\s*|\t|\r|\n")
            val m = p.matcher(input)
            return m.replaceAll("")
        }else{
           return ""
        }

    }

    /**
     * Example: 25 characters with n = 10 give chunks [0,10), [10,20) and [20,25). Whitespace is
     * removed after cutting, so a chunk can end up shorter than n, and n must be positive for
     * step.
     */
    fun usingSubstringMethod(text: String, n: Int): ArrayList<String> {
        val result = ArrayList<String>()
        val length = text.length

        for (i in 0 until length step n) {
            val end = minOf(length, i + n)
            val removeN = removeN(text.substring(i, end))
            if (removeN != null) {
                result.add(removeN)
            }
        }

        return result
    }

    fun usingSubstringBiaodian(text: String): ArrayList<String> {
        //获取相关的数据内容
        //遇到标点符号，提取
        val list: ArrayList<String> = ArrayList()

        // Split the text based on the delimiters including the delimiter itself
        val split = text.split("(?<=[?？!！.。])".toRegex()).toMutableList()

        for (i in split.indices) {
            val piece = split[i]
            // Pieces of 10 characters or fewer, empty ones included, are merged instead of kept
            // alone.
            if (piece.length > 10) {
                val removeN = removeN(piece)
                if (removeN != null) {
                    list.add(removeN)
                }
            } else {
                // A short piece is merged into the section before it, which it replaces.
                if (i != 0) {
                    //添加到前面去
                    val removeN = removeN(list.removeLastOrNull().orEmpty() + piece)
                    if (removeN != null) {
                        list.add(removeN)
                    }
                } else {
                    // A short first piece is carried into the second, which is then processed
                    // with it; a single short piece is dropped.
                    if (split.size > 1) {
                        //添加到后面去
                        split[i + 1] = piece + split[i + 1]
                    }
                }
            }
        }
        return list
    }
}
