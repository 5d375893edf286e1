package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.utils.appendParam

/**
 * Constructing this query overwrites the shared BdTuring config's scene, popup, toast and uid
 * fields, so the most recently built query wins.
 */
class SmsQuery(private val scene: String? = null, private val showSuccessToast: Boolean = false, private val uid: String?) : QueryRequest() {

    override fun getType(): Int {
        return 1
    }

    override fun getSubtype(): String {
        return "sms"
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        appendParam(queryBuilder, "scene", scene)
        // The boolean is sent as 1 or 0.
        appendParam(queryBuilder, "show_success_toast", if (showSuccessToast) 1 else 0)
        appendParam(queryBuilder,"uid",uid)
    }

    init {
        // This must run before the config writes below, which copy the popup value.
        setPopup(true)
        // If the config is null, these writes are skipped silently.
        BdTuring.getInstance().config?.scene = scene
        BdTuring.getInstance().config?.isPopup = popup
        BdTuring.getInstance().config?.showSuccessToast = showSuccessToast
        BdTuring.getInstance().config?.uid = uid
    }

}
