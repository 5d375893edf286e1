/*
 * Base for the query types: each subclass supplies a type, a subtype and its extra parameters, and
 * buildQueryString starts from QueryBuilder's string for these and the activity, then appends
 * those parameters.
 */
package com.bytedance.bdturing.verify.query

import android.app.Activity
import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.config.QueryBuilder

abstract class QueryRequest {
    abstract val type: Int
    abstract val subtype: String
    var activity: Activity? = null
    var popup = false
    val finished = false
    var showClose = true
    var showBack = true

    /**
     * Runs before subclass initializers, so it always writes false; QaQuery overwrites this value
     * afterwards.
     */
    init {
        BdTuring.getInstance().config?.popup = popup
    }

    abstract fun appendParams(queryBuilder: StringBuilder)

    fun buildQueryString(): String {
        val builder = QueryBuilder.build(type, subtype, activity)
        appendParams(builder)
        return builder.toString()
    }
}
