/*
 * Reports a subscribe action's result, then a separate completion signal.
 */
package com.ss.union.interactstory.utils

/**
 * 操作结果的回调
 */

interface ItemActionCallback {
    fun onResult(result: Boolean, action: SubscribeAction)
    fun onComplete()
}
