/*
 * Returns the default ViewModelProvider.Factory of the fragment's host activity; requireActivity
 * throws IllegalStateException if invoked while the fragment is not attached.
 */
package com.ss.union.interactstory.fiction

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class FragmentActivityFactorySupplier(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
