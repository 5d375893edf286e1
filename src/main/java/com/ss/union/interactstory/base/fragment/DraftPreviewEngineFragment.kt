/*
 * Sets up a web-engine fragment for previewing a draft. It adds preview values to the parameter
 * map built by its parent, and it empties its cached map when its view is torn down. Each method
 * first offers the call to PatchProxy and skips its body when that reports the call handled.
 * Closing finishes the host activity when one is attached.
 */
package com.ss.union.interactstory.base.fragment

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect

class DraftPreviewEngineFragment : EngineWebFragment() {
    private var paramCache: HashMap<Any, Any>? = null

    override fun onDestroyView() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect3,
                false,
                1124
            ).isSupported
        ) return
        super.onDestroyView()
        readArguments()
    }

    fun readArguments() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect3,
                false,
                1121
            ).isSupported
        ) return
        // With no map set, the ?. call skips the clear.
        paramCache?.clear()
    }

    override fun finishIfAlive() {
        if (PatchProxy.proxy(
                arrayOf<Any>(),
                this,
                patchRedirect3,
                false,
                1123
            ).isSupported
        ) return
        hostActivity?.finish()
    }

    override fun registerGuideReceiver(): Map<String, String> {
        val result = PatchProxy.proxy(
            arrayOf<Any>(),
            this,
            patchRedirect3,
            false,
            1120
        )
        if (result.isSupported) {
            // A handled result replaces the whole map, so none of the preview values below are
            // added.
            return result.result as Map<String, String>
        }
        // 直接在父类返回的参数表上追加预览参数
        val params = super.registerGuideReceiver() as MutableMap<String, String>
        // The draft's edit version, which launchDraftPreview puts on the fiction (fictionVersion).
        params["version"] = fictionVersion
        // These fixed values overwrite any of the same keys the parent already set.
        params["from"] = "editor"
        // With no fiction, w and h keep whatever the parent put there, if anything.
        fiction?.let {
            params["w"] = it.screen_width.toString()
            params["h"] = it.screen_height.toString()
        }
        params["source"] = "app"
        params["hideSystemMenu"] = "false"

        return params
    }

    override fun unregisterGuideReceiver() {
    }

    override fun getStatusBarHeightDp() {
    }

    companion object {
        @JvmField
        var patchRedirect3: ChangeQuickRedirect? = null
    }
}
