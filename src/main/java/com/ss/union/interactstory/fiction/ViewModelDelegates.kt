package com.ss.union.interactstory.fiction

import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel

/**
 * The host activity's view model of type VM, shared by the fragments of that activity and made by
 * ViewModelFactory.
 */
inline fun <reified VM : ViewModel> Fragment.activityVM(): Lazy<VM> =
    createViewModelLazy(VM::class, FragmentActivityStoreGetter(this), ApiViewModelFactorySource)

/**
 * This fragment's own view model of type VM, made by ViewModelFactory.
 */
inline fun <reified VM : ViewModel> Fragment.fragmentVM(): Lazy<VM> =
    createViewModelLazy(VM::class, OwnerStoreGetter(FragmentHolder(this)), ApiViewModelFactoryHolder)
