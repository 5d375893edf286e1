package com.ss.union.interactstory.bookshelf

import java.util.Locale

enum class BookShelfTag(val value: String) {
    ALL("all"),
    UPDATE("continued"),
    FINISHED("end"),
    PREVIEW("preview");

    /** Name of the tag in click reports: the lower-case enum name. */
    fun reportName(): String = name.lowercase(Locale.ROOT)

    companion object {
        /**
         * Looks up by enum name, not value: "update" gives UPDATE, but "continued" or any unknown
         * name gives ALL.
         */
        fun fromName(tagName: String): BookShelfTag {
            return try {
                BookShelfTag.valueOf(tagName.uppercase(Locale.ROOT))
            } catch (e: Exception) {
                BookShelfTag.ALL
            }

        }
    }
}
