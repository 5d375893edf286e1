/*
 * Holds an image's width, height and url and makes them Parcelable for passing between components.
 */
package com.ss.union.model.community

import android.os.Parcel
import android.os.Parcelable

/**
 * A picture of a post: its url and pixel size (0 when the server does not know it).
 */
class ImageInfo(
    var width: Int = 0,
    var height: Int = 0,
    var url: String? = null
) : Parcelable {
    /**
     * Reads in the order writeToParcel writes: width, height, then url. A url written as null
     * reads back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Rebuilds an ImageInfo through the Parcel constructor. newArray returns an array of nulls of
     * the given size.
     */
    companion object CREATOR : Parcelable.Creator<ImageInfo> {
        override fun createFromParcel(parcel: Parcel): ImageInfo {
            return ImageInfo(parcel)
        }

        override fun newArray(size: Int): Array<ImageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
