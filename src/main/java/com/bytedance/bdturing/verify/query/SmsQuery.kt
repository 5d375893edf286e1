/*
 * Describes an SMS verification request with type 1 and subtype "sms", sending scene, toast flag
 * and uid as query parameters. Constructing one also writes these values into the shared BdTuring
 * config.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.utils.appendParams

class SmsQuery(private val scene: String? = null, private val showSuccessToast: Boolean = false, private val uid: String?) : QueryRequest() {

    override val type: Int get() {
        return 1
    }

    override val subtype: String get() {
        return "sms"
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        queryBuilder.appendParams("scene", scene)
        // The boolean is sent as a number, so showSuccessToast = true appends 1.
        queryBuilder.appendParams("show_success_toast", if (showSuccessToast) 1 else 0)
        queryBuilder.appendParams("uid", uid)
    }

    init {
        // popup is set before the config copy below so that config.isPopup receives true, and each
        // config write is skipped when config is null.
        popup = true
        BdTuring.getInstance().config?.scene = scene
        BdTuring.getInstance().config?.isPopup = popup
        BdTuring.getInstance().config?.showSuccessToast = showSuccessToast
        BdTuring.getInstance().config?.uid = uid
    }

}
