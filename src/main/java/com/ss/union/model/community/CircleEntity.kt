/*
 * Gson-mapped circle record that can also be passed through an Android Parcel. writeToParcel
 * writes the fields in a fixed order, and the Parcel constructor reads them back in that same
 * order. The companion CREATOR rebuilds instances through that constructor. Both writeToParcel and
 * createFromParcel first call PatchProxy.proxy; when the result reports isSupported, the normal
 * work is skipped. The companion's changeQuickRedirect field is shared by both proxy calls.
 */
package com.ss.union.model.community

import android.os.Parcel
import android.os.Parcelable
import com.bytedance.hotfix.PatchProxy
import com.bytedance.hotfix.PatchProxyResult
import com.bytedance.hotfix.base.ChangeQuickRedirect
import com.google.gson.annotations.SerializedName

class CircleEntity(
        var id: Long,
        @SerializedName("fiction_id")
        var fictionId: Long,
        var title: String? = null,
        var desc: String? = null,
        val pic: String? = null,
        @SerializedName("like_count")
        var likeCount: Int,
        @SerializedName("follower_count")
        var followerCount: Int,
        @SerializedName("post_count")
        var postCount: Int,
        @SerializedName("reply_post_count")
        var replyPostCount: Int,
        @SerializedName("expose_count")
        var exposeCount: Int,
        @SerializedName("views_count")
        var viewsCount: Int,
        var heat: Int,
        var status: String? = null,
        @SerializedName("item_id")
        var itemId: Int,
        @SerializedName("tabs")
        var circleTabs: List<CircleTab>? = null,
        @SerializedName("is_followed")
        var isFollowed: Boolean? = null
) : Parcelable {
    /**
     * Reads must match writeToParcel exactly in order and type; any mismatch shifts every later
     * field. The two Int-typed nullable-free counters rely on writeInt, while strings may come
     * back null.
     */
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.createTypedArrayList(CircleTab.CREATOR),
            parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    )

    /**
     * When the proxy reports isSupported, nothing is written and the parcel is left untouched.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(parcel, flags), this, changeQuickRedirect, false, 12057).isSupported) return
        parcel.writeLong(id)
        parcel.writeLong(fictionId)
        parcel.writeString(title)
        parcel.writeString(desc)
        parcel.writeString(pic)
        parcel.writeInt(likeCount)
        parcel.writeInt(followerCount)
        parcel.writeInt(postCount)
        parcel.writeInt(replyPostCount)
        parcel.writeInt(exposeCount)
        parcel.writeInt(viewsCount)
        parcel.writeInt(heat)
        parcel.writeString(status)
        parcel.writeInt(itemId)
        // A null list is written as a count of -1, so createTypedArrayList on the read side
        // returns null rather than an empty list.
        parcel.writeTypedList(circleTabs)
        // writeValue tags the boxed Boolean, so null survives the round trip; the reader's safe
        // cast also turns any non-Boolean into null.
        parcel.writeValue(isFollowed)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable looks up a static CREATOR, so the companion must keep that name for unparceling
     * to work.
     */
    companion object CREATOR : Parcelable.Creator<CircleEntity> {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun createFromParcel(parcel: Parcel): CircleEntity {
            val patchProxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf<Any?>(parcel), this, changeQuickRedirect, false, 12056)
            // A supported proxy result replaces the entity; otherwise it is built by the Parcel
            // constructor.
            return if (patchProxyResult.isSupported) patchProxyResult.result as CircleEntity else CircleEntity(parcel)
        }

        override fun newArray(size: Int): Array<CircleEntity?> {
            // Slots start as null, matching the nullable element type.
            return arrayOfNulls(size)
        }
    }
}
