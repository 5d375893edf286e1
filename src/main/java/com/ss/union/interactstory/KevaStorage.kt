/*
 * Keeps a small string cache in one Keva repo and caps it at about twenty keys. Each putString or
 * getString also writes a timestamp under the key plus a suffix. After every write, putString
 * checks the entry count, and when it is over the limit, trimOldest drops the value and timestamp
 * with the smallest time. Only one pair is removed per write.
 */
package com.ss.union.interactstory

import android.text.TextUtils
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.bytedance.keva.Keva

/**
 * 基于 Keva 的轻量存储工具。
 * 支持自动淘汰旧数据，适合缓存用途。
 */
object KevaStorage {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null
    /**
     * Marks an entry as a timestamp; trimOldest uses it both to find timestamps and to recover the
     * original key.
     */
    private const val POSTFIX_PREF = "&postfix"
    private const val MAX_COUNT = 20

    /**
     * 获取 Keva Repo 的 lazy 实例。
     */
    private val repoLazy = lazy { Keva.getRepo("engine_sp") }

    /**
     * 获取 Keva 实例（懒加载）。
     */
    fun getRepo(): Keva {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 730)
        if (patchProxy.isSupported) {
            return patchProxy.result as Keva
        }
        return repoLazy.value
    }

    /**
     * 写入字符串键值对，并记录时间戳。
     */
    @JvmStatic
    fun putString(key: String, value: String) {
        if (PatchProxy.proxy(arrayOf(key, value), null, changeQuickRedirect, true, 728).isSupported) return
        getRepo().storeString(key, value)
        getRepo().storeLong(key + POSTFIX_PREF, System.currentTimeMillis())

        if (shouldTrim()) {
            trimOldest()
        }
    }

    /**
     * 判断是否需要清理旧数据。
     */
    private fun shouldTrim(): Boolean {
        val patchProxy = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 729)
        if (patchProxy.isSupported) {
            return patchProxy.result as Boolean
        }
        // 每个键对应一条值和一条时间戳记录
        return (getRepo().getAll().size / 2) > MAX_COUNT
    }

    /**
     * 删除最旧的缓存数据。
     */
    private fun trimOldest() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 734).isSupported) return

        val pairs = mutableListOf<Pair<String, Long>>()
        val allData = getRepo().getAll()
        for ((key, value) in allData.entries) {
            if (key.endsWith(POSTFIX_PREF) && value is Long) {
                pairs.add(key to value)
            }
        }
        if (pairs.isEmpty()) return
        // An ascending sort puts the key written or read least recently first.
        pairs.sortBy { it.second }

        val realKey = pairs[0].first
        if (!TextUtils.isEmpty(realKey)) {
            // A timestamp key "a&postfix" yields "a"; indexOf takes the first occurrence of the
            // suffix.
            val originKey = realKey.substring(0, realKey.indexOf(POSTFIX_PREF))
            getRepo().erase(originKey)
            getRepo().erase(realKey)
        }
    }

    /**
     * 读取字符串键值对，并更新时间戳。
     */
    @JvmStatic
    fun getString(key: String, defaultValue: String = ""): String {
        val patchProxy = PatchProxy.proxy(arrayOf(key, defaultValue), null, changeQuickRedirect, true, 733)
        if (patchProxy.isSupported) {
            return patchProxy.result as String
        }
        val value = getRepo().getString(key, defaultValue)
        // A read refreshes the timestamp so that recently read keys survive eviction. This also
        // happens when the key is absent and the default is returned.
        getRepo().storeLong(key + POSTFIX_PREF, System.currentTimeMillis())
        return value
    }
}
