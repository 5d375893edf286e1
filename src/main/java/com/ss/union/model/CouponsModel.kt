/*
 * Gson-mapped coupon count and available play time for one fiction; missing keys keep defaults.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName

class CouponsModel {
    @SerializedName("fiction_id")
    var fictionId: Long = -1

    @SerializedName("ads_coupons")
    var adCoupons: Int = 0

    @SerializedName("available_play_time")
    var availableTime: Int = 0
}
