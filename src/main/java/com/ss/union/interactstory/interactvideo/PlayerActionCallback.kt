/*
 * Callbacks for an easy-mode selection change and for dismissal.
 */
package com.ss.union.interactstory.interactvideo

interface PlayerActionCallback {

    fun onSelectedChanged(isEasyMode: Boolean)

    fun onDismiss()
}
