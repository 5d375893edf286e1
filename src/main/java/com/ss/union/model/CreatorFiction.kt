/*
 * Gson-mapped record of a creator's fiction with size, versions and status; every field has a
 * default, so missing keys keep it. fictionStatus reads the nested Fiction's status string and
 * maps it to the local Status.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName
import com.ss.union.model.core.Fiction

data class CreatorFiction(
    @SerializedName("chapters_num")
    var chaptersNum: Int = 0,
    @SerializedName("description")
    var description: String = "",
    @SerializedName("edit_version")
    var editVersion: Int = 0,
    @SerializedName("fiction")
    var fiction: Fiction? = null,
    @SerializedName("fiction_id")
    var fictionId: Int = 0,
    @SerializedName("height")
    var height: Int = 0,
    @SerializedName("id")
    var id: Long = 0L,
    @SerializedName("is_end")
    var isEnd: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("pic")
    var pic: String = "",
    @SerializedName("publish_version")
    var publishVersion: Int = 0,
    @SerializedName("status")
    var status: String = "",
    @SerializedName("template_type")
    var templateType: Int = 0,
    @SerializedName("thumbnail_id")
    var thumbnailId: Int = 0,
    @SerializedName("width")
    var width: Int = 0,
    @SerializedName("updated_at")
    var updateAt: Long = 0
) {
    /**
     * fiction没有值表示一次未发布
     */
    fun fictionStatus(): Status {
        // A null fiction gives a null name here, which only the else branch matches.
        val enumStatusName = fiction?.status
        return when (enumStatusName) {
            Fiction.Status.ONLINE.statusName -> {
                Status.ONLINE
            }
            Fiction.Status.OFFLINE.statusName -> {
                Status.OFFLINE
            }
            else -> {
                // Any name other than ONLINE's or OFFLINE's statusName, including null, counts as
                // unpublished.
                Status.UNPUBLISHED
            }
        }
    }

    /**
     * reportName is the label reported for each state; OFFLINE reports as offshelf.
     */
    enum class Status(val reportName: String) {
        UNPUBLISHED("unpublished"),
        ONLINE("online"),
        OFFLINE("offshelf")
    }
}
