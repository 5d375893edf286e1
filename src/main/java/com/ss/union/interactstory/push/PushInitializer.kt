/*
 * Fills an empty map through x.a and hands it, with false, to b.a().a each time start is called.
 */
package com.ss.union.interactstory.push

import android.util.Log
import com.bytedance.push.b
import com.ss.android.common.applog.x

object PushInitializer {
    fun start() {
        Log.d("PushInitializer", "start: ")
        val params: MutableMap<String, String> = HashMap()
        x.a(params)
        b.a().a(params, false)
    }
}
