/*
 * Enum of the two subscription actions, subscribe and unsubscribe, with a companion holding a
 * patchRedirect field.
 */
package com.ss.union.interactstory.utils

import com.bytedance.hotfix.base.ChangeQuickRedirect

enum class SubscribeAction {
    /**
     * 订阅
     */
    SUBSCRIBE,

    /**
     * 取消订阅
     */
    UNSUBSCRIBE;

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
