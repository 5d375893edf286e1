/*
 * Holds one community post parsed from JSON by Gson, with @SerializedName mapping snake_case keys,
 * and lets it pass between Android components as a Parcelable. The parcel constructor reads fields
 * in exactly the order writeToParcel writes them, so both must change together. legalPics filters
 * pics down to images with a non-empty url on first use and caches the result in mLegalPics, which
 * also travels through the parcel.
 */
package com.ss.union.model.community

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import com.ss.union.model.User

class PostEntity(var id: Long = 0,
                 @SerializedName("passport_id") var passportId: Long = 0,
                 @SerializedName("circle_id") var circleId: Long = 0,
                 @SerializedName("tab_id") var tabId: Int = 0,
                 @SerializedName("item_id") var itemId: Long = 0,
                 @SerializedName("like_count") var likeCount: Int = 0,
                 @SerializedName("comment_count") var commentCount: Int = 0,
                 @SerializedName("expose_count") var exposeCount: Int = 0,
                 @SerializedName("views_count") var viewsCount: Int = 0,
                 var heat: Int = 0,
                 @SerializedName("is_liked") var isLiked: Boolean = false,
                 @SerializedName("last_reply_time") var lastReplyTime: Long = 0,
                 @SerializedName("created_at_unix") var createdAt: Long = 0,
                 var status: String? = "",
                 var account: User? = null,
                 var pics: List<ImageInfo>? = null,
                 var content: String? = "",
                 var circle: CircleEntity? = null,
                 var tab: CircleTab? = null,
                 var tags: List<PostTag>? = null,
) : Parcelable {
    /**
     * Reads nineteen values in the same order writeToParcel writes them; tags is never parcelled,
     * so it comes back as its default null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readString(),
        parcel.readParcelable(User::class.java.classLoader),
        parcel.createTypedArrayList(ImageInfo),
        parcel.readString(),
        parcel.readParcelable(CircleEntity::class.java.classLoader),
        parcel.readParcelable(CircleTab::class.java.classLoader)
    ) {
        // Read after the constructor values because mLegalPics is written last; a null cache is
        // written as a null list and reads back as null.
        mLegalPics = parcel.createTypedArrayList(ImageInfo)
    }

    var mLegalPics: List<ImageInfo>? = null
    /**
     * Computed on first access and then reused: pics with urls "a", "" and null yield a list
     * holding only "a", and null pics yield an empty list. Later edits to pics are not seen until
     * mLegalPics is set back to null.
     */
    val legalPics: List<ImageInfo>
        get() {
            if (mLegalPics == null) {
                mLegalPics = pics?.filter { !it.url.isNullOrEmpty() } ?: emptyList()
            }
            return mLegalPics!!
        }

    /**
     * Not written to the parcel, so it is null in any copy rebuilt from one.
     */
    var mEllipsizeContent: CharSequence? = null

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeLong(passportId)
        parcel.writeLong(circleId)
        parcel.writeInt(tabId)
        parcel.writeLong(itemId)
        parcel.writeInt(likeCount)
        parcel.writeInt(commentCount)
        parcel.writeInt(exposeCount)
        parcel.writeInt(viewsCount)
        parcel.writeInt(heat)
        // Stored as a single byte, 1 or 0; the reader treats any non-zero byte as true.
        parcel.writeByte(if (isLiked) 1 else 0)
        parcel.writeLong(lastReplyTime)
        parcel.writeLong(createdAt)
        parcel.writeString(status)
        parcel.writeParcelable(account, flags)
        parcel.writeTypedList(pics)
        parcel.writeString(content)
        parcel.writeParcelable(circle, flags)
        parcel.writeParcelable(tab, flags)
        parcel.writeTypedList(mLegalPics)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Not Parcelable, and tags is neither written to nor read from the parcel.
     */
    public class PostTag(
        val name: String,
        val icon: String,
        val id: Int
    )

    /**
     * Named CREATOR so the Parcelable machinery finds it as the class's static creator.
     */
    companion object CREATOR : Parcelable.Creator<PostEntity> {
        override fun createFromParcel(parcel: Parcel): PostEntity {
            return PostEntity(parcel)
        }

        override fun newArray(size: Int): Array<PostEntity?> {
            return arrayOfNulls(size)
        }
    }
}
