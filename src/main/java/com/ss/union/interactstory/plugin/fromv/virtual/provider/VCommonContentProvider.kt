/*
 * Content provider used through call(): the string passed as providerName picks a handler from a
 * fixed map, and that handler's Bundle is returned. The query, insert, update, delete and getType
 * methods do nothing and return null or 0.
 */
package com.ss.union.interactstory.plugin.fromv.virtual.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle

class VCommonContentProvider : ContentProvider() {
    companion object {
        @JvmField
        val handlers: Map<String, ProviderMethodHandler> = mapOf(
            "SKIP_AD_ITEM" to SkipAdHandler(),
            "checkBinder" to CheckBinderHandler.getInstance()
        )
    }

    override fun onCreate(): Boolean {
        return false
    }

    override fun query(
        uri: Uri,
        strings: Array<String>?,
        s: String?,
        strings1: Array<String>?,
        s1: String?
    ): Cursor? {
        return null
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, contentValues: ContentValues?): Uri? {
        return null
    }

    override fun delete(uri: Uri, s: String?, strings: Array<String>?): Int {
        return 0
    }

    override fun update(
        uri: Uri,
        contentValues: ContentValues?,
        s: String?,
        strings: Array<String>?
    ): Int {
        return 0
    }

    override fun call(providerName: String, arg: String?, extras: Bundle?): Bundle? {
        // An unknown name gives null and does not throw.
        return handlers[providerName]?.call(arg, extras)
    }
}
