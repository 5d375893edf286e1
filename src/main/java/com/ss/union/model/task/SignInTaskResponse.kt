/*
 * Gson-mapped response that holds the sign-in module read from the "sign_in_module" JSON field, or
 * null when the field is absent.
 */
package com.ss.union.model.task

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class SignInTaskResponse(
    @SerializedName("sign_in_module")
    var signInModule: MissionModel.TaskCenter.SignInModule? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
