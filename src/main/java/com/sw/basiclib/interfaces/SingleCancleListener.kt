package com.sw.basiclib.interfaces

/**
 * A dialog's cancel action, set beside a SingleListener.
 */
interface SingleCancleListener {
    /**
     * Runs when the user takes the dialog's cancel action.
     */
    fun onCancle()
}
