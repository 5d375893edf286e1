/*
 * Calls the owner producer anew on each invocation and returns that owner's ViewModelStore, so the
 * owner is resolved lazily.
 */
package com.ss.union.interactstory.fiction

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreSource(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return ownerProducer().viewModelStore
    }
}
