/*
 * Gson-mapped response whose "tasks" JSON array becomes the task list, which stays null when the
 * field is missing.
 */
package com.ss.union.model.taskcenter

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class ReceiveAwardResponse(
    @SerializedName("tasks")
    var tasks: List<Task>? = null
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
