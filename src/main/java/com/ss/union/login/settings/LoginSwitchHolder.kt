/*
 * Supplies one shared fallback LoginSwitch that is closed, with a fixed register timeline.
 */
package com.ss.union.login.settings

class LoginSwitchHolder {
    val defaultSettings: LoginSwitch
        get() {
            return DEFAULT_SETTINGS
        }

    companion object {
        private val DEFAULT_SETTINGS = LoginSwitch(false, 1678118400)
    }
}
