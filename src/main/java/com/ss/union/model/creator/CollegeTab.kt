/*
 * Holds a college tab, an id with an optional name, compared and hashed on both fields.
 */
package com.ss.union.model.creator

data class CollegeTab(
    val id: Long = 0L,
    val name: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CollegeTab) {
            return false
        }
        return id == other.id &&
                name == other.name
    }

    /**
     * Example: id 1 with a null name gives 31 * 1 + 0 = 31.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        return result
    }
}
