/*
 * Extensions that classify a Fiction by comparing its type and usability strings to fixed
 * constants, and that check PluginBridge for whether a plugin game is loaded or installed and
 * which version it has. Receivers that may be null get fallback values: an empty apk name, version
 * code 0 and story type "UNKNOWN".
 */
@file:JvmName("FictionKt")

package com.ss.union.interactstory.fiction

import com.ss.union.core.AppContextHolder
import com.ss.union.interactstory.plugin.installer.PluginBridge
import com.ss.union.model.core.Communication
import com.ss.union.model.core.Fiction

/**
 * A plugin game has an update when its plugin is loaded but not installed
 * and the game's version is newer than the loaded plugin's.
 */
fun Fiction.hasUpdate(): Boolean {
    // Example: the plugin is loaded, not installed, the game apk has version code 5 and the plugin
    // has version 3, so 5 > 3 and the result is true.
    return if (!isPlugin()) {
        isUpdated
    } else PluginBridge.isPluginLoaded(packageName)
            && !PluginBridge.isPluginInstalled(AppContextHolder.getApplication(), packageName)
            && gameApkVersionCode() > PluginBridge.getPluginVersion(packageName)
}

val Fiction.isSerial: Boolean
    get() {
        // A non-plugin counts as serial only when it is an H5 fiction ("FICTION" or
        // "INTERNAL_FICTION") that is not finished.
        return if (isPlugin()) {
            PluginBridge.isPluginLoaded(packageName)
                    && !PluginBridge.isPluginInstalled(AppContextHolder.getApplication(), packageName)
                    && gameApkVersionCode() > PluginBridge.getPluginVersion(packageName)
        } else isH5Fiction && !isFinished
    }

fun Fiction.isPlugin(): Boolean {
    return "PLUGIN_GAME" == type
}

val Fiction.isVideo: Boolean
    get() {
        return "VIDEO" == type
    }

val Fiction.isH5Fiction: Boolean
    get() {
        return "FICTION" == type || "INTERNAL_FICTION" == type
    }

val Fiction.categoryQQGroup: Communication?
    get() = categoryDetail?.communication

@get:JvmName("canSubscribe")
val Fiction.canSubscribe: Boolean
    get() = "FOR_SUBSCRIBE" == usability

@get:JvmName("canTry")
val Fiction.canTry: Boolean
    get() = "FOR_TRY" == usability

val Fiction.isPreview: Boolean
    get() {
        // True when usability is "FOR_SUBSCRIBE" or "FOR_TRY".
        return canSubscribe || canTry
    }

val Fiction.isReleased: Boolean
    get() {
        // An "UNSET" usability counts as released.
        return ("COMPLETE_RELEASED" == usability
                || "UNSET" == usability)
    }

val Fiction?.gameApkName: String
    get() {
        return this?.game?.gameApk?.name ?: ""
    }

fun Fiction?.gameApkVersionCode(): Int {
    // A null receiver, game or apk gives 0, so the version check in hasUpdate fails for any plugin
    // version of 0 or more.
    return this?.game?.gameApk?.versionCode ?: 0
}

val Fiction.isAnnouncementEmpty: Boolean
    get() {

        // A fiction that is not a preview always counts as empty; for a preview, a missing
        // announcement or missing content also counts as empty.
        return if (isPreview) {
            announcement?.content?.isEmpty()?:true
        } else true

    }

val Fiction.isFiction: Boolean
    get() {
        return "FICTION" == type || "INTERNAL_FICTION" == type
    }

val Fiction.isCgFiction: Boolean
    get() = "FICTION" == type

val Fiction.isInternal: Boolean
    get() {
        return "INTERNAL_FICTION" == type
    }

val Fiction?.storyType: String
    get() {
        // Returns "UNKNOWN" when the receiver or its story type is null.
        return this?.storyType?:"UNKNOWN"
    }
