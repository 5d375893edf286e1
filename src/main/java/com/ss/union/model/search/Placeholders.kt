package com.ss.union.model.search

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A search-bar placeholder word.
 */
data class Placeholders(
    @SerializedName("text")
    val text: String? = null
) : Parcelable {
    // Passed to the search pages as an intent or argument extra.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Placeholders> {
            override fun createFromParcel(source: Parcel) = Placeholders(source.readString())

            override fun newArray(size: Int) = arrayOfNulls<Placeholders>(size)
        }
    }
}
