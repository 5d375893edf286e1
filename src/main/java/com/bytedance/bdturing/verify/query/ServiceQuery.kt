/*
 * Query of type 5 whose subtype is the given service name; it adds no parameters.
 */
package com.bytedance.bdturing.verify.query

import org.json.JSONObject

class ServiceQuery(private val service: String, val extra: JSONObject?): QueryRequest() {
    override val type = 5
    override fun appendParams(queryBuilder: StringBuilder) {

    }

    override val subtype
        get() = service
}
