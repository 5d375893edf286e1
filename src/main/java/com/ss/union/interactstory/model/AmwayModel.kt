/*
 * Gson response whose data holds AmWay items under "amway_list" and a "has_more" flag, with empty
 * defaults.
 */
package com.ss.union.interactstory.model

import com.ss.union.model.AmWay
import com.google.gson.annotations.SerializedName

class AmwayModel: BaseResponseModel() {
    var data: DataBean = DataBean()

    data class DataBean(
        @SerializedName("amway_list")
        var amwayList: MutableList<AmWay> = mutableListOf(),
        @SerializedName("has_more")
        var hasMore: Boolean = false
    )
}
