/*
 * Reports a named event with up to two string key-value pairs; a pair with an empty key or value
 * is left out of the bundle given to EventUtils.reportBundle, so the event can carry none.
 */
package com.ss.union.interactstory.search

import android.os.Bundle
import android.text.TextUtils
import com.ss.union.interactstory.utils.EventUtils

object EventTracker {
    fun trackEvent(event:String, key: String, value: String, key2: String = "", value2: String = "") {
        val params = Bundle()
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            params.putString(key, value)
        }
        if (!TextUtils.isEmpty(key2) && !TextUtils.isEmpty(value2)) {
            params.putString(key2, value2)
        }
        EventUtils.reportBundle(event, params)
    }
}
