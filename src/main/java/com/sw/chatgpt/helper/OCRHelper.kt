/*
 * Runs Baidu OCR general text recognition on an image file and reports one string back through
 * SingleListeners. On success the string is the result's raw JSON, and on failure it is the error
 * message.
 */
package com.sw.chatgpt.helper

import android.content.Context

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.GeneralBasicParams
import com.baidu.ocr.sdk.model.GeneralResult
import com.baidu.ocr.sdk.model.WordSimple

import java.io.File

object OCRHelper {

    @JvmStatic
    //通用文字识别，回调识别结果的 JSON 或错误信息
    fun recGeneralBasic(ctx: Context?, filePath: String?, listener: SingleListeners) {
        val param = GeneralBasicParams()
        // Asks the SDK to detect the image's orientation before recognizing text.
        param.detectDirection = true
        // A null filePath makes the File constructor throw before any OCR request starts.
        param.imageFile = File(filePath)
        OCR.getInstance(ctx).recognizeGeneralBasic(param,object : OnResultListener<GeneralResult>{
            override fun onResult(result: GeneralResult) {
                val sb = StringBuilder()
                for (word in result.wordList) {
                    sb.append(word.words + "\n")
                }
                listener.onResult(result.jsonRes)
            }

            override fun onError(error: OCRError) {
                // Errors go to the same callback as successes, so callers must tell them apart by
                // the string's content.
                listener.onResult(error.message)
            }


        })

    }

    interface SingleListeners{
        fun onResult(result: String?)
    }

}
