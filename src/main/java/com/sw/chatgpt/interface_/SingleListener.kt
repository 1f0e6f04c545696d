package com.sw.chatgpt.interface_

/**
 * A dialog's single confirm action.
 */
interface SingleListener {
    /**
     * There is no cancel callback, so a dismissal without confirming never reaches this listener.
     */
    fun onConfirm()
}
