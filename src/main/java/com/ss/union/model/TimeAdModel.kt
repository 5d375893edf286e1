/*
 * Gson-mapped ad state for one fiction: coupon count, fiction id and available play time, each
 * defaulting to zero.
 */
package com.ss.union.model

import com.google.gson.annotations.SerializedName

class TimeAdModel (
    @SerializedName("ad_coupons")
    var adCoupons: Int = 0,
    @SerializedName("fiction_id")
    var fictionId: Long = 0L,
    @SerializedName("available_play_time")
    var availableTime: Int = 0
)
