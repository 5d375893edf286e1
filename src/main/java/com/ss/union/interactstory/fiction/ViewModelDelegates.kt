package com.ss.union.interactstory.fiction

import androidx.activity.ComponentActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelLazy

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

/**
 * Same as activityVM, under the name the creator-center pages use.
 */
inline fun <reified VM : ViewModel> Fragment.apiActivityViewModels(): Lazy<VM> = activityVM()

/**
 * Same as fragmentVM, under the name the creator-center pages use.
 */
inline fun <reified VM : ViewModel> Fragment.apiViewModels(): Lazy<VM> = fragmentVM()

/**
 * The activity's own view model of type VM, made by ViewModelFactory.
 */
inline fun <reified VM : ViewModel> ComponentActivity.viewModelsWithFactory(): Lazy<VM> =
    ViewModelLazy(VM::class, ActivityStoreProvider(this), ApiViewModelFactoryProvider)
