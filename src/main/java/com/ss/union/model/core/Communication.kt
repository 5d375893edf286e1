/*
 * Holds a QQ number with a key, description and type, checks it with isValid, and writes it to or
 * rebuilds it from an Android Parcel. isValid, qqStr, writeToParcel and createFromParcel first
 * call PatchProxy.proxy with their arguments and a numeric id. If the returned result reports
 * isSupported, its value is used instead of running the method's own body.
 */
package com.ss.union.model.core

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

/**
 * Only the top-level isValid reads this field; code inside Communication resolves
 * changeQuickRedirect to the companion's own field instead.
 */
@JvmField
var changeQuickRedirect: ChangeQuickRedirect? = null

// Valid when a positive QQ number and a non-empty key are set
fun isValid(communication: Communication?): Boolean {
    val result = PatchProxy.proxy(arrayOf<Any?>(communication), null, changeQuickRedirect, true, 12103)
    if (result.isSupported) {
        return result.result as Boolean
    }
    if (communication == null) {
        return false
    }
    return communication.qqLong > 0L && !communication.key.isNullOrEmpty()
}

data class Communication(
    @SerializedName("qq") var qqLong: Long = 0,
    var key: String?,
    var desc: String? = "",
    var type: String? = ""
) : Parcelable {

    val qqStr: String
        get() {
            val result = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 12099)
            if (result.isSupported) {
                return result.result as String
            }
            return "$qqLong"
        }

    /**
     * Reads values in the same order writeToParcel writes them: long, then key, desc and type.
     * Changing one order without the other shifts every value into the wrong property.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(parcel, flags), this, changeQuickRedirect, false, 12102).isSupported) {
            return
        }
        parcel.writeLong(qqLong)
        parcel.writeString(key)
        parcel.writeString(desc)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Named CREATOR so that the class exposes the static CREATOR field that Parcelable requires
     * for rebuilding instances.
     */
    companion object CREATOR : Parcelable.Creator<Communication> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): Communication {
            val result = PatchProxy.proxy(arrayOf<Any>(parcel), this, changeQuickRedirect, false, 12095)
            if (result.isSupported) {
                return result.result as Communication
            }
            return Communication(parcel)
        }

        override fun newArray(size: Int): Array<Communication?> {
            return arrayOfNulls(size)
        }
    }
}
