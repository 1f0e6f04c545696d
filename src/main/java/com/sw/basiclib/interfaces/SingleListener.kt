package com.sw.basiclib.interfaces

/**
 * A dialog's single confirm action.
 */
interface SingleListener {
    /**
     * Runs when the user takes the dialog's confirm action.
     */
    fun onConfirm()
}
