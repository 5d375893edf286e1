package com.ss.union.interactstory.plugin.fromv.virtual.provider

import android.os.Bundle
import com.ss.union.interactstory.plugin.provider.BinderMonitorProvider

/**
 * "checkBinder": a game process hands over its binder so the host learns when it dies; the work
 * is BinderMonitorProvider's, as for ISPluginContentProvider.
 */
class CheckBinderHandler private constructor() : ProviderMethodHandler {

    companion object {
        @get:JvmName("lazyInstance")
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CheckBinderHandler() }

        @JvmStatic
        fun getInstance(): CheckBinderHandler = instance
    }

    override fun call(arg: String?, extras: Bundle?): Bundle? {
        return BinderMonitorProvider.instance.call(arg, extras)
    }
}
