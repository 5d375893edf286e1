/*
 * Parcelable, Gson-mapped flag for whether ad skipping is enabled. writeToParcel stores the
 * nullable Boolean as a presence int, followed by a value int only when it is present, and the
 * creator reads the ints back in that same order.
 */
package com.ss.union.interactstory.plugin.fromv.virtual.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AdConfig(
    // 是否启用跳过广告
    @SerializedName("enable_skip_ad")
    val enableSkipAd: Boolean? = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = AdConfigCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    class AdConfigCreator : Parcelable.Creator<AdConfig> {
        override fun createFromParcel(source: Parcel): AdConfig =
            AdConfig(
                if (source.readInt() != 0) {
                    source.readInt() != 0
                } else {
                    null
                }
            )

        override fun newArray(size: Int): Array<AdConfig?> =
            arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (enableSkipAd != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (enableSkipAd) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
