/*
 * Gives the app's channel as an upper-cased string from UnionEnvSettings, with debug variants for
 * two channels, plus a few fixed flags. A channel map from WalleChannelReader is loaded once,
 * either eagerly by loadChannelInfo or on the first getChannel through ensureChannelLoaded with
 * the application context. getChannel's answer comes from UnionEnvSettings, not from that map.
 * Each method asks PatchProxy first.
 */
package com.ss.union.core.appinfo

import android.content.Context
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.meituan.android.walle.WalleChannelReader
import com.ss.union.core.AppContextHolder
import com.ss.union.core.UnionEnvSettings

object ChannelInfo {
    private var loaded = false
    private var monkeyMode = false
    @JvmField
    var quickRedirect: ChangeQuickRedirect? = null
    private var channelInfo: Map<String?, String?> = LinkedHashMap()
    @JvmStatic
    fun loadChannelInfo(context: Context) {
        if (PatchProxy.proxy(
                arrayOf<Any?>(context), null, quickRedirect, true, 346
            ).isSupported
        ) {
            return
        }
        // The reader may return null; it is replaced with an empty map, so channelInfo is never
        // null.
        channelInfo = WalleChannelReader.getChannelInfoMap(context) ?: LinkedHashMap()
        loaded = true
    }

    
    @JvmStatic
    fun getChannel(): String {
        val result = PatchProxy.proxy(arrayOfNulls(0), null, quickRedirect, true, 342)
        if (result.isSupported) {
            return result.result as String
        }
        ensureChannelLoaded()
        // Example: in a debug environment, channel "momoyu" gives "MOMOYU_DEV"; outside one it
        // gives "MOMOYU".
        if (UnionEnvSettings.getInstance().isDebugEnv) {
            if ("IS_APP" == UnionEnvSettings.getInstance().channel.toUpperCase()) {
                return "IS_APP_DEV"
            }
        }
        if (UnionEnvSettings.getInstance().isDebugEnv) {
            if ("MOMOYU" == UnionEnvSettings.getInstance().channel.toUpperCase()) {
                return "MOMOYU_DEV"
            }
        }
        // The debug checks above run first, so they win over monkeyMode.
        return if (monkeyMode) "IS_APP_MONKEY" else UnionEnvSettings.getInstance()
            .channel.toUpperCase()
    }

    
    @JvmStatic
    val isDevBuild: Boolean
        get() {
            return false
        }

    
    @JvmStatic
    fun isMomoyuChannel(): Boolean {
        val result = PatchProxy.proxy(arrayOfNulls(0), null, quickRedirect, true, 348)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Matches both the debug and the plain Momoyu names. getChannel may run twice here, once
        // for each comparison.
        return if ("MOMOYU_DEV" == getChannel().toUpperCase()) {
            true
        } else "MOMOYU" == getChannel().toUpperCase()
    }

    // No channel skips the real-name check.
    @JvmStatic
    fun isCertificationExempt(): Boolean = false

    // No channel turns off the reading reward tasks of the floating menu.
    @JvmStatic
    fun isRewardTaskDisabled(): Boolean = false

    private fun ensureChannelLoaded() {
        if (PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 347).isSupported) {
            return
        }
        // loaded stops repeat reads, including after loadChannelInfo has already filled the map.
        if (!loaded) {
            channelInfo = WalleChannelReader.getChannelInfoMap(
                AppContextHolder.getApplication()
            ) ?: LinkedHashMap()
            loaded = true
        }
    }
}
