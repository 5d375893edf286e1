/*
 * Carries ad coupon counts that Gson fills from the available_num and award_num_on_register JSON
 * keys, and passes them between Android components as a Parcelable. Each nullable Int is written
 * as a presence flag, 1 or 0, followed by the value only when it is present, and createFromParcel
 * reads the fields back in the same order.
 */
package com.bd.ad.v.game.center.virtual.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * @Desc: ad券信息
 */
data class AdCoupons(
    /**
     * 可用的跳过券数量
     */
    @SerializedName("available_num")
    val singleSkipCount: Int? = null,

    /**
     * 登录后获得的券数量
     */
    @SerializedName("award_num_on_register")
    val ticketCountAfterLogin: Int? = null
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<AdCoupons> {
        override fun createFromParcel(parcel: Parcel) =
            AdCoupons(
                (if (parcel.readInt() != 0) parcel.readInt() else null),
                (if (parcel.readInt() != 0) parcel.readInt() else null)
            )

        override fun newArray(size: Int): Array<AdCoupons?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    /**
     * Write order must match createFromParcel. For example, singleSkipCount = 3 with
     * ticketCountAfterLogin = null writes 1, 3, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (singleSkipCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(singleSkipCount)
        } else {
            parcel.writeInt(0)
        }

        if (ticketCountAfterLogin != null) {
            parcel.writeInt(1)
            parcel.writeInt(ticketCountAfterLogin)
        } else {
            parcel.writeInt(0)
        }
    }
}
