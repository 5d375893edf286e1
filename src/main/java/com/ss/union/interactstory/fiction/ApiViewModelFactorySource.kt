/*
 * Hands out the ViewModelFactory that its getInstance call returns, asking for it again on every
 * invocation.
 */
package com.ss.union.interactstory.fiction

import com.ss.union.interactstory.base.viewmodel.ViewModelFactory as APIViewModelFactory

object ApiViewModelFactorySource : () -> APIViewModelFactory {
    override fun invoke(): APIViewModelFactory {
        return APIViewModelFactory.getInstance()
    }
}
