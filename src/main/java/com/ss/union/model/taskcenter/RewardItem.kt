package com.ss.union.model.taskcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * What a task pays out: name is the kind ("COIN", "AD_COUPON"), desc its display text, image its
 * icon.
 */
class RewardItem(
    @SerializedName("name")
    var name: String = "",
    @SerializedName("desc")
    var desc: String = "",
    @SerializedName("image")
    var image: String? = null
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString()
    )

    /**
     * The kind as analytics events name it, e.g. "coin" or "ad_coupon".
     */
    fun getReportItemName(): String = name.lowercase()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(desc)
        parcel.writeString(image)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<RewardItem> {
        override fun createFromParcel(parcel: Parcel): RewardItem = RewardItem(parcel)

        override fun newArray(size: Int): Array<RewardItem?> = arrayOfNulls(size)
    }
}
