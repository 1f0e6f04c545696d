package com.sw.chatgpt.interface_

/**
 * A dialog's single confirm action, with the value chosen in the dialog.
 */
interface SingleParameterListener<T> {
    /**
     * t is the dialog's chosen value; there is no cancel callback here.
     */
    fun onConfirm(t: T)
}
