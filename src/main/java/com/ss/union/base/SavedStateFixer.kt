/*
 * On a few listed devices running API level Q, sets the given context's class loader on a restored
 * saved-state Bundle and on every Bundle nested under the androidx saved-state registry key; on
 * other devices it does nothing. isAffectedDevice gates restoreSavedStateClassLoaders. Both ask
 * PatchProxy first and return early, or with its result, when it reports support.
 */
package com.ss.union.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import java.util.Locale
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

/**
 * 在受影响的设备上为savedInstanceState手动设置正确的classLoader
 */
object SavedStateFixer {
  @JvmField
  var quickRedirect: ChangeQuickRedirect? = null
  /**
   * Lower-case "brand model" strings, compared for exact equality against the joined Build values.
   */
  private val AFFECTED_MODELS = arrayOf("honor tnnh-an00", "honor yal-al00", "honor koz-al00")

  fun isAffectedDevice(): Boolean {
    val result = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 65)
    if (result.isSupported) {
      return result.result as Boolean
    }
    // Only API level Q counts, and the brand and model, joined by a space and lower-cased, must
    // equal one of the names exactly.
    return Build.VERSION.SDK_INT == Build.VERSION_CODES.Q && AFFECTED_MODELS.contains(
        "${Build.BRAND} ${Build.MODEL}".lowercase(Locale.ROOT)
    )
  }

  @JvmStatic
  fun restoreSavedStateClassLoaders(context: Context, savedInstanceState: Bundle?) {
    if (PatchProxy.proxy(arrayOf<Any?>(context, savedInstanceState), this, quickRedirect, false, 64).isSupported) {
      return
    }
    try {
      if (savedInstanceState != null && isAffectedDevice()) {
        // A null bundle or an unaffected device skips all loader changes.
        savedInstanceState.classLoader = context.javaClass.classLoader
        // 同时为嵌套保存的各个SavedState Bundle设置classLoader
        savedInstanceState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key")?.let { states ->
          states.keySet()?.forEach { key ->
            (states.get(key) as? Bundle)?.classLoader = context.javaClass.classLoader
          }
        }
      }
    } catch (e: Exception) {
      // Any exception while reading the bundle is printed and swallowed, so the caller continues
      // with the bundle as it was.
      e.printStackTrace()
    }
  }
}
