/*
 * String-keyed value store that BaseViewHolder reads through getData. put overwrites an existing
 * key.
 */
package com.ss.union.interactstory.creator.holder

open class HolderDataMap {
    private var data: MutableMap<String, Any>? = HashMap()
    fun put(key: String, value: Any) {
        if (data == null) {
            data = HashMap()
        }
        data!![key] = value
    }

    /**
     * A missing key gives null.
     */
    operator fun <V> get(key: String): V? {
        return data?.get(key) as? V
    }
}
