package com.sw.chatgpt.interface_

/**
 * Like OppositeListener, with the value chosen in the dialog handed to onConfirm.
 */
interface OppositeParameterListener<T> {
    /**
     * Only onConfirm receives the chosen value; onCancel gets nothing.
     */
    fun onConfirm(t: T)

    fun onCancel()
}
