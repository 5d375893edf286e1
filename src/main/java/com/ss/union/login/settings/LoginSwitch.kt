/*
 * Gson-mapped login switch settings; either field is null when the JSON omits it.
 */
package com.ss.union.login.settings

import com.google.gson.annotations.SerializedName

class LoginSwitch constructor(
    @SerializedName("is_open")
    val isOpen: Boolean?,
    @SerializedName("register_time_line")
    val registerTimeLine: Int?
)
