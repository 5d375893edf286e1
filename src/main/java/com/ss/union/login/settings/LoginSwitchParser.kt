/*
 * Maps a JSON string to LoginSwitch, building a new Gson per call.
 */
package com.ss.union.login.settings

import com.google.gson.Gson

class LoginSwitchParser {
    fun parse(json: String): LoginSwitch {
        return Gson().fromJson(json, LoginSwitch::class.java)
    }
}
