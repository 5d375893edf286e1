/*
 * Helpers for building URL-encoded query parameters and for finding the Activity behind a Context.
 */
package com.bytedance.bdturing.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.bytedance.bdturing.ExceptionLogger
import java.io.UnsupportedEncodingException
import java.net.URLEncoder

fun StringBuilder.appendParams(key: String, value: Int) : StringBuilder {
    return appendParams(key, value.toString())
}

/**
 * Appends &key=value with the value URL-encoded as UTF-8 and returns the receiver so calls can
 * chain; a null value appends nothing.
 */
fun StringBuilder.appendParams(key: String, value: String?) : StringBuilder {
    if (value == null)
        return this

    try {
        append("&")
        append(key)
        append("=")
        append(URLEncoder.encode(value, "utf-8"))
    } catch (e: UnsupportedEncodingException) {
        ExceptionLogger.log(e)
    }
    return this
}

/**
 * Follows baseContext through nested ContextWrappers until it reaches an Activity; returns null
 * when the chain reaches a context that is not a wrapper.
 */
fun findActivity(context: Context): Activity? {
    if (context !is ContextWrapper)
        return null
    var wrapper: ContextWrapper = context
    while (wrapper !is Activity) {
        val ctx = wrapper.baseContext
        if (ctx is ContextWrapper) wrapper = ctx
        else return null
    }
    return wrapper as Activity?
}
