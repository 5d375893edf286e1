/*
 * Declares a login fragment that overrides nothing beyond BaseLoginFragment's behavior.
 */
package com.ss.union.login.fragment

class ISLoginOneKeyFragment: BaseLoginFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
