/*
 * Pairs a Fiction with a mutable selected flag and defines equality, hashing and the string form
 * by hand; each method returns the proxy's result instead when the proxy reports it supported.
 */
package com.ss.union.interactstory.home.widget

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.union.model.core.Fiction

data class FictionItem(val fiction: Fiction, var selected: Boolean) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun equals(other: Any?): Boolean {
        val result = PatchProxy.proxy(arrayOf(other), this, changeQuickRedirect, false, 6666)
        if (result.isSupported) {
            return result.result as Boolean
        }
        if (this === other) {
            return true
        }
        return other is FictionItem && fiction == other.fiction && selected == other.selected
    }

    override fun hashCode(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 6664)
        if (result.isSupported) {
            return result.result as Int
        }
        // Example: a fiction hash of 10 gives 311 when selected and 310 when not; since selected
        // is a var, changing it while the item is a hash-set or map key makes the item unfindable
        // there.
        return fiction.hashCode() * 31 + (if (selected) 1 else 0)
    }

    override fun toString(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 6668)
        if (result.isSupported) {
            return result.result as String
        }
        return "FictionItem(fiction=$fiction, selected=$selected)"
    }
}
