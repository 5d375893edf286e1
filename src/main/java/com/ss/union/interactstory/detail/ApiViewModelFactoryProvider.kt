/*
 * Supplies the shared API view-model factory instance whenever invoked as a factory producer.
 */
package com.ss.union.interactstory.detail

import com.ss.union.interactstory.base.viewmodel.ViewModelFactory as APIViewModelFactory

internal object ApiViewModelFactoryProvider : () -> APIViewModelFactory {
    override fun invoke(): APIViewModelFactory {
        return APIViewModelFactory.getInstance()
    }
}
