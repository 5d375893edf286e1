/*
 * Exposes a fixed set of named BundleProvider handlers to other processes through
 * ContentProvider.call, while insert, update, query, getType and delete store nothing and return
 * null or -1. onCreate prepares the application context singleton, channel info and the router,
 * which are in place before call() is dispatched. Every override first passes its arguments to
 * PatchProxy with its own integer id. When the proxy reports isSupported, the override returns the
 * proxy's result instead of running its body. The companion holds the providers map and the shared
 * patchRedirect field passed into those proxy calls.
 */
package com.ss.union.interactstory.plugin

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.ss.android.agilelogger.ALog
import com.ss.union.core.AppContext
import com.ss.union.core.appinfo.ChannelInfo
import com.ss.union.interactstory.startup.RouterInitializer
import com.ss.union.interactstory.plugin.provider.AdultCertProvider
import com.ss.union.interactstory.plugin.provider.AppContextProvider
import com.ss.union.interactstory.plugin.provider.BinderMonitorProvider
import com.ss.union.interactstory.plugin.provider.BundleProvider
import com.ss.union.interactstory.plugin.provider.CrashReportProvider
import com.ss.union.interactstory.plugin.provider.FeedbackQqGroupProvider
import com.ss.union.interactstory.plugin.provider.FictionDetailProvider
import com.ss.union.interactstory.plugin.provider.FictionRewardProvider
import com.ss.union.interactstory.plugin.provider.GameDurationProvider

class ISPluginContentProvider : ContentProvider() {
    /**
     * The AppContext singleton is obtained with this context before channel info and router setup
     * run. Channel info is loaded only when context is non-null.
     */
    override fun onCreate(): Boolean {
        val patchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, patchRedirect, false, 8462)
        if (patchProxyResult.isSupported) return patchProxyResult.result as Boolean
        ALog.d(TAG, "$this onCreate被调用 $context ")
        AppContext.getInstance(context)
        context?.let {
            ChannelInfo.loadChannelInfo(it)
        }
        RouterInitializer.initRouter(context!!)
        return false
    }

    /**
     * Looks providerName up by exact key in the companion's providers map and forwards arg and
     * extras to the matching BundleProvider. For example, call("adult_cert", …) reaches
     * AdultCertProvider. A name with no entry, such as "Adult_Cert", yields a null Bundle rather
     * than an exception.
     */
    override fun call(providerName: String, arg: String?, extras: Bundle?): Bundle? {
        // Arguments are packed in parameter order into the array that PatchProxy receives.
        val os = arrayOfNulls<Any>(3)
        os[0] = providerName
        os[1] = arg
        os[2] = extras
        val patchProxyResult = PatchProxy.proxy(os, this, patchRedirect, false, 8457)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Bundle?
        }
        ALog.d(TAG, "$this call($providerName  $arg)")
        val bundleProvider = providers[providerName]
        return bundleProvider?.call(arg, extras)
    }

    /**
     * No rows are kept by this provider, so insert answers null unless the proxy supplies a Uri.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(uri, values), this, patchRedirect, false, 8461)
        if (patchProxyResult.isSupported) return patchProxyResult.result as Uri?
        return null
    }

    /**
     * When not proxied, update reports -1 rather than a count of 0, so a caller sees a negative
     * result rather than zero rows changed.
     */
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String?>?): Int {
        val os = arrayOfNulls<Any>(4)
        os[0] = uri
        os[1] = values
        os[2] = selection
        os[3] = selectionArgs
        val patchProxyResult = PatchProxy.proxy(os, this, patchRedirect, false, 8458)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        return -1
    }

    /**
     * No cursor is ever built here; without a proxy result the caller gets null.
     */
    override fun query(uri: Uri, projection: Array<String?>?, selection: String?, selectionArgs: Array<String?>?, sortOrder: String?): Cursor? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(uri, projection, selection, selectionArgs, sortOrder), this, patchRedirect, false, 8459)
        if (patchProxyResult.isSupported) return patchProxyResult.result as Cursor?
        return null
    }

    /**
     * No MIME type is declared for any Uri unless the proxy supplies one.
     */
    override fun getType(uri: Uri): String? {
        val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(uri), this, patchRedirect, false, 8460)
        if (patchProxyResult.isSupported) return patchProxyResult.result as String?
        return null
    }

    /**
     * Like update, delete reports -1 instead of a row count when not proxied.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String?>?): Int {
        val os = arrayOfNulls<Any>(3)
        os[0] = uri
        os[1] = selection
        os[2] = selectionArgs
        val patchProxyResult = PatchProxy.proxy(os, this, patchRedirect, false, 8463)
        if (patchProxyResult.isSupported) {
            return patchProxyResult.result as Int
        }
        return -1
    }

    companion object {
        // Providers reachable through call(), keyed by provider name
        private val providers: Map<String, BundleProvider> = mapOf(
                "checkBinder" to BinderMonitorProvider.instance,
                "CrashReportService" to CrashReportProvider,
                "GET_TASK_OR_CONTEXT" to AppContextProvider.instance,
                "game_duration_provider" to GameDurationProvider,
                "fiction_info_provider" to FictionDetailProvider,
                "fiction_reward_provider" to FictionRewardProvider,
                "settings_provider" to FeedbackQqGroupProvider,
                "adult_cert" to AdultCertProvider
        )
        private const val TAG = "ISPluginContentProvider"

        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
