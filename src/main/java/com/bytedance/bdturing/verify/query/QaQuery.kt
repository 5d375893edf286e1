/*
 * Query of type 3 with subtype qa that records popup mode both on itself and in the shared config,
 * along with the uid.
 */
package com.bytedance.bdturing.verify.query

import com.bytedance.bdturing.BdTuring
import com.bytedance.bdturing.utils.appendParams

class QaQuery(isPopup: Boolean = true, private val uid: String?) : QueryRequest() {
    override val type = 3
    override val subtype = "qa"

    init {
        super.popup = isPopup
        BdTuring.getInstance().config?.popup = isPopup
        BdTuring.getInstance().config?.uid = uid
    }

    override fun appendParams(queryBuilder: StringBuilder) {
        // The flag is inverted: a popup sends isPop=0 and a non-popup sends 1; a null uid is left
        // out.
        queryBuilder.appendParams("isPop", if (popup) 0 else 1)
        queryBuilder.appendParams("uid", uid)
    }
}
