/*
 * Holds a Gson-mapped page of fiction release records: a nullable list of entries plus the
 * has_more flag. Each entry carries a creation time, an operation, a source fiction id and a
 * version.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName

data class FictionVersionRecordModel(

    @SerializedName("fiction_release_record")
    var fictionReleaseRecord: List<FictionVersionRecord>? = null,

    @SerializedName("has_more")
    var hasMore: Boolean = false
) {

    /**
     * Every field has a default, so keys missing from the JSON keep zero or an empty string.
     */
    data class FictionVersionRecord(

        @SerializedName("created_at")
        var createdAt: Long = 0,

        @SerializedName("operation")
        var operation: String = "",

        @SerializedName("source_fiction_id")
        var sourceFictionId: Int = 0,

        @SerializedName("version")
        var version: Int = 0
    )
}
