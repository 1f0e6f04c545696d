package com.sw.chatgpt.core.subscription.bean

import android.text.TextUtils

/**
 * The answer of the Alipay SDK's payV2: resultStatus ("9000" paid), result and memo.
 */
class PayResult(rawResult: Map<String, String>?) {
    var resultStatus: String = ""
    var result: String = ""
    var memo: String = ""

    init {
        // Keys other than the three are ignored. A null map leaves all three empty.
        rawResult?.forEach { (key, value) ->
            when {
                TextUtils.equals(key, "resultStatus") -> resultStatus = value
                TextUtils.equals(key, "result") -> result = value
                TextUtils.equals(key, "memo") -> memo = value
            }
        }
    }
}
