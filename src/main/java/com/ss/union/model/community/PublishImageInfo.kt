/*
 * Describes an image picked for publishing, with its width, height, size and uri, and parcels
 * those four in a fixed order. mLocalPath is left out of both: @Transient keeps Gson from
 * serializing it, and the parcel never carries it, so it is null after unparcelling.
 */
package com.ss.union.model.community

import android.os.Parcel
import android.os.Parcelable

class PublishImageInfo(
    var width: Int,
    var height: Int,
    var size: Int,
    var uri: String? = "",
    @Transient
    var mLocalPath: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeInt(size)
        parcel.writeString(uri)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PublishImageInfo> {
        override fun createFromParcel(parcel: Parcel): PublishImageInfo {
            return PublishImageInfo(parcel)
        }

        override fun newArray(size: Int): Array<PublishImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
