/*
 * Supplies a new PropertyChangeRegistry each time it is invoked, so it can serve as the
 * initializer of a lazy delegate.
 */
package com.ss.union.interactstory.mine.activity

import androidx.databinding.PropertyChangeRegistry

object CallbackRegistryFactory : () -> PropertyChangeRegistry {
    /**
     * Creates the registry used by [ObservableViewModel]
     */
    override operator fun invoke(): PropertyChangeRegistry {
        return PropertyChangeRegistry()
    }
}
