package com.sw.basiclib.http

/**
 * A failed request as BaseViewModel hands it to an error callback: code is the server's
 * resultCode, an HTTP status, or one of the codes below for failures that never reached the
 * server's own answer, and errMsg is the text to show. A null message becomes "".
 */
class ResponseThrowable(
    val code: Int,
    errMsg: String?,
    cause: Throwable? = null
) : Exception(errMsg, cause) {

    /**
     * A non-null copy for callers to show; the Exception's own message keeps a null as given.
     */
    val errMsg: String = errMsg ?: ""

    override fun toString(): String = "ResponseThrowable(code=$code, errMsg=$errMsg)"

    companion object {
        /** Anything not listed below. */
        const val UNKNOWN = 1000

        /** The reply could not be parsed. */
        const val PARSE_ERROR = 1001

        /** No connection, a timeout or another I/O failure. */
        const val NETWORK_ERROR = 1002
    }
}
