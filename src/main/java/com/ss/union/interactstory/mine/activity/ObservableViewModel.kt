/*
 * Base ViewModel that implements data binding's Observable. Adding, removing and notifying
 * callbacks all go to one PropertyChangeRegistry, built on first use by CallbackRegistryFactory.
 * Subclasses call notifyPropertyChanged with a binding field id.
 */
package com.ss.union.interactstory.mine.activity

import androidx.databinding.Observable
import androidx.databinding.PropertyChangeRegistry
import androidx.lifecycle.ViewModel

open class ObservableViewModel : ViewModel(), Observable {
    
    /**
     * The lazy delegate is synchronized by default, so the first call from any thread creates the
     * one shared registry.
     */
    private val callbackRegistry: PropertyChangeRegistry by lazy(CallbackRegistryFactory)

    override fun removeOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.remove(callback)
    }

    override fun addOnPropertyChangedCallback(callback: Observable.OnPropertyChangedCallback) {
        callbackRegistry.add(callback)
    }

    fun notifyPropertyChanged(fieldId: Int) {
        callbackRegistry.notifyCallbacks(this, fieldId, null)
    }

}
