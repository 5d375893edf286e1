/*
 * Holds a list of AmWay entries with a has_more flag, decoded by Gson.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName

class AmwayModel {

    @SerializedName("amway_list")
    var amwayList: MutableList<AmWay> = mutableListOf()

    @SerializedName("has_more")
    var hasMore: Boolean = false
}
