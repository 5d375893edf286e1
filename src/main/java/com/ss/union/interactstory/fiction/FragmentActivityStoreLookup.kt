/*
 * Yields the ViewModelStore of the fragment's host activity; invoking it before the fragment is
 * attached makes requireActivity throw.
 */
package com.ss.union.interactstory.fiction

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class FragmentActivityStoreLookup(
        private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
