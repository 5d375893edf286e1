/*
 * Serializes ad settings into a JSON array string of {"name", "value"} objects, with buildAdParams
 * making one entry per setting through buildParam. Both methods first offer their arguments and a
 * fixed numeric id to PatchProxy with patchRedirect, and return the proxy's result instead of
 * running their body whenever it reports isSupported.
 */
package com.ss.union.interactstory.utils

import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import org.json.JSONArray
import org.json.JSONObject

/**
 * 构建adParam对象
 */
object AdParamsBuilder {
    @JvmField
    var patchRedirect: ChangeQuickRedirect? = null
    /**
     * Entries keep a fixed order, device_id then personal_ads_type, and a null deviceId drops the
     * first entry: (null, true) gives [{"name":"personal_ads_type","value":"1"}], while ("abc",
     * false) gives the device_id entry followed by value "0".
     */
    fun buildAdParams(deviceId: String?, adOpen: Boolean): String {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(deviceId, adOpen),
            this,
            patchRedirect,
            false,
            10354
        )
        if (result.isSupported) {
            return result.result as String
        }
        var deviceIdParam: JSONObject? = null
        if (deviceId != null) {
            deviceIdParam = buildParam("device_id", deviceId)
        }
        val adTypeParam: JSONObject = buildParam("personal_ads_type", if (adOpen) "1" else "0")
        val jsonArray = JSONArray()
        if (deviceIdParam != null) {
            jsonArray.put(deviceIdParam)
        }
        jsonArray.put(adTypeParam)
        return jsonArray.toString()
    }

    private fun buildParam(name: String, value: String): JSONObject {
        val result = PatchProxy.proxy(
            arrayOf<Any?>(name, value),
            this,
            patchRedirect,
            false,
            10353
        )
        if (result.isSupported) {
            return result.result as JSONObject
        }
        return JSONObject().put("name", name).put("value", value)
    }
}
