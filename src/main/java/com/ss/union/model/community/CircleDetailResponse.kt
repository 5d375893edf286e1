/*
 * Gson-mapped response for a single circle, pairing the circle itself with its tab detail under
 * "circle_tab_detail"; both are nullable.
 */
package com.ss.union.model.community

import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

data class CircleDetailResponse(
        @SerializedName("circle")
        val circle: CircleEntity? = null,
        @SerializedName("circle_tab_detail")
        val circlesInTab: CircleTabDetailEntity? = null,
) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
