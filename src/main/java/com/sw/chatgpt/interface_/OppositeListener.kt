package com.sw.chatgpt.interface_

/**
 * A dialog's two opposite buttons: onConfirm for the positive one, onCancel for the other.
 */
interface OppositeListener {
    fun onConfirm()

    /**
     * Both methods are abstract, so every listener has to handle the cancel button too.
     */
    fun onCancel()
}
