/*
 * Holds a circle tab's id and name and makes it Parcelable, so it can travel in a Bundle or
 * Intent.
 */
package com.ss.union.model.community

import android.os.Parcel
import android.os.Parcelable

/**
 * A tab of a circle (its posts are listed per tab): id and display name.
 */
class CircleTab(
    var id: Long = 0,
    var name: String? = null
) : Parcelable {
    /**
     * Reads a long and then a string, the order writeToParcel writes them. Changing one side
     * without the other misreads the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static field the platform looks up to rebuild
     * the object.
     */
    companion object CREATOR : Parcelable.Creator<CircleTab> {
        override fun createFromParcel(parcel: Parcel): CircleTab {
            return CircleTab(parcel)
        }

        override fun newArray(size: Int): Array<CircleTab?> {
            return arrayOfNulls(size)
        }
    }
}
