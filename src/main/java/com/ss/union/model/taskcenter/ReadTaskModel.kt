/*
 * Wraps the play_module JSON object in a PlayModel that holds a description and a task list. Both
 * classes write themselves to a Parcel. The outer one nests PlayModel through writeParcelable. The
 * inner one writes its tasks as a typed list, which it reads back with Task.CREATOR.
 */
package com.ss.union.model.taskcenter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The reading tasks shown in the float while a fiction is played; passed to the plug-in process
 * over a binder, hence Parcelable.
 */
class ReadTaskModel(
    @SerializedName("play_module")
    var playModel: PlayModel? = null
) : Parcelable {

    /**
     * readParcelable is given PlayModel's class loader so it can find that class. It returns null
     * when a null model was written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readParcelable(PlayModel::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(playModel, flags)
    }

    override fun describeContents(): Int = 0

    class PlayModel(
        @SerializedName("desc")
        var desc: String = "",
        @SerializedName("tasks")
        var tasks: List<Task>? = null
    ) : Parcelable {

        /**
         * A null desc read back becomes "", so desc stays non-null. A null task list written by
         * writeTypedList reads back as null.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString() ?: "",
            parcel.createTypedArrayList(Task.CREATOR)
        )

        /**
         * Writes desc before tasks; the Parcel constructor reads them in that order.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(desc)
            parcel.writeTypedList(tasks)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<PlayModel> {
            override fun createFromParcel(parcel: Parcel): PlayModel = PlayModel(parcel)

            override fun newArray(size: Int): Array<PlayModel?> = arrayOfNulls(size)
        }
    }

    companion object CREATOR : Parcelable.Creator<ReadTaskModel> {
        override fun createFromParcel(parcel: Parcel): ReadTaskModel = ReadTaskModel(parcel)

        override fun newArray(size: Int): Array<ReadTaskModel?> = arrayOfNulls(size)
    }
}
