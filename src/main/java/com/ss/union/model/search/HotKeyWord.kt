package com.ss.union.model.search

/**
 * A search keyword shown on the search index page (hot word, tag or history entry); the search
 * history is stored as a JSON list of these.
 */
class HotKeyWord {
    var name: String? = null

    /**
     * True when the keyword is a tag rather than free text.
     */
    var tag: Boolean = false

    /**
     * Mark of a hot word (such as "hot" or "new"), null for others.
     */
    var type: String? = null

    var isTag: Boolean
        get() = tag
        @JvmName("setIsTag")
        set(value) {
            tag = value
        }
}
