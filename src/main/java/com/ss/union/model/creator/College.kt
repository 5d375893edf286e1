/*
 * Holds one creator-college entry that Gson fills from JSON, mapping the key hyper_link onto
 * hyperLink; equals and hashCode cover all five properties by hand.
 */
package com.ss.union.model.creator

import com.google.gson.annotations.SerializedName

data class College(
    val id: Long = 0L,
    val name: String?,
    val intro: String?,
    val pic: String?,
    @SerializedName("hyper_link")
    val hyperLink: String?
) {
    /**
     * Two entries are equal only when id and all four strings match; two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is College) {
            return false
        }
        return id == other.id &&
                name == other.name &&
                intro == other.intro &&
                pic == other.pic &&
                hyperLink == other.hyperLink
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (intro?.hashCode() ?: 0)
        result = 31 * result + (pic?.hashCode() ?: 0)
        result = 31 * result + (hyperLink?.hashCode() ?: 0)
        return result
    }
}
