/*
 * Returns the same fragment it was constructed with on every call.
 */
package com.ss.union.interactstory.fiction

import androidx.fragment.app.Fragment

class FragmentSource(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
