/*
 * Carries the details a plug-in needs about a game fiction: display fields such as name, cover and
 * screen size, plus the APK fields used to download and install it. fromFiction builds an instance
 * from a Fiction. It returns null unless the fiction is a game, then copies the app and APK fields
 * from fiction.game after construction. Instances travel through a Parcel: writeToParcel and
 * ParcelCreator must keep the same field order and types. equals and hashCode both use all
 * seventeen fields.
 */
package com.ss.union.interactstory.download.model

import android.os.Parcel
import android.os.Parcelable
import com.ss.union.interactstory.utils.ISUtils
import com.ss.union.model.core.Fiction

/**
 * 插件所需的剧目信息
 */
class PluginFiction(
    val id: Long,
    val name: String = "",
    val intro: String = "",
    val coverUrl: String = "",
    val screenHeight: Int = 0,
    val screenWidth: Int = 0,
    val screenMode: String = "",
    val category: String = "",
    val hasPlotTree: Boolean = false,
    appIconUrl: String = "",
    packageName: String = "",
    versionCode: Int = -1,
    versionName: String = "",
    downloadUrl: String = "",
    apkFileName: String = "",
    var apkSize: Long = 0,
    var downloadStartTime: Long = -1,
) : Parcelable {

    /**
     * These six properties are mutable vars seeded from constructor parameters, so fromFiction can
     * fill them inside apply once the game data is known.
     */
    var appIconUrl: String = appIconUrl

    var packageName: String = packageName

    var versionCode: Int = versionCode

    var versionName: String = versionName

    var downloadUrl: String = downloadUrl

    var apkFileName: String = apkFileName

    // The fiction's id, as the plug-in callers name it.
    val fictionId: Long
        get() = id

    // The fiction's name, as the plug-in callers name it.
    val fictionName: String
        get() = name

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every write here must match the read at the same position in createFromParcel; reordering or
     * adding a field on one side alone shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(name)
            writeString(intro)
            writeString(coverUrl)
            writeInt(screenHeight)
            writeInt(screenWidth)
            writeString(screenMode)
            writeString(category)
            // The flag is stored as an int, 1 or 0, and read back as true for any nonzero value.
            writeInt(if (hasPlotTree) 1 else 0)
            writeString(appIconUrl)
            writeString(packageName)
            writeInt(versionCode)
            writeString(versionName)
            writeString(downloadUrl)
            writeString(apkFileName)
            writeLong(apkSize)
            writeLong(downloadStartTime)
        }
    }

    /**
     * Comparison is by value over every field, so two copies that differ only in
     * downloadStartTime, for example 0 against -1, are unequal; the identity check only matters
     * once the field checks fail.
     */
    override fun equals(other: Any?): Boolean {
        return (other is PluginFiction &&
                id == other.id &&
                name == other.name &&
                intro == other.intro &&
                coverUrl == other.coverUrl &&
                screenHeight == other.screenHeight &&
                screenWidth == other.screenWidth &&
                screenMode == other.screenMode &&
                category == other.category &&
                hasPlotTree == other.hasPlotTree &&
                appIconUrl == other.appIconUrl &&
                packageName == other.packageName &&
                versionCode == other.versionCode &&
                versionName == other.versionName &&
                downloadUrl == other.downloadUrl &&
                apkFileName == other.apkFileName &&
                apkSize == other.apkSize &&
                downloadStartTime == other.downloadStartTime) || this === other
    }

    override fun hashCode(): Int {
        // Folds each field into the hash with the usual 31 multiplier, over the same fields equals
        // uses, so equal objects get equal hashes; overflow simply wraps.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + intro.hashCode()
        result = 31 * result + coverUrl.hashCode()
        result = 31 * result + screenHeight.hashCode()
        result = 31 * result + screenWidth.hashCode()
        result = 31 * result + screenMode.hashCode()
        result = 31 * result + category.hashCode()
        // The boolean contributes 1 or 0, the same encoding writeToParcel uses.
        result = 31 * result + (if (hasPlotTree) 1 else 0)
        result = 31 * result + appIconUrl.hashCode()
        result = 31 * result + packageName.hashCode()
        result = 31 * result + versionCode.hashCode()
        result = 31 * result + versionName.hashCode()
        result = 31 * result + downloadUrl.hashCode()
        result = 31 * result + apkFileName.hashCode()
        result = 31 * result + apkSize.hashCode()
        result = 31 * result + downloadStartTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "PluginFiction(" +
                "id=$id, " +
                "name=$name, " +
                "intro=$intro, " +
                "coverUrl=$coverUrl, " +
                "screenHeight=$screenHeight, " +
                "screenWidth=$screenWidth, " +
                "screenMode=$screenMode, " +
                "category=$category, " +
                "hasPlotTree=$hasPlotTree, " +
                "appIconUrl=$appIconUrl, " +
                "packageName=$packageName, " +
                "versionCode=$versionCode, " +
                "versionName=$versionName, " +
                "downloadUrl=$downloadUrl, " +
                "apkFileName=$apkFileName, " +
                "apkSize=$apkSize, " +
                "downloadStartTime=$downloadStartTime)"
    }

    /**
     * Rebuilds an instance by reading the fields in writeToParcel's order. The !! on each string
     * throws if the parcel holds a null there. writeToParcel only writes non-null String
     * properties.
     */
    class ParcelCreator : Parcelable.Creator<PluginFiction> {
        override fun createFromParcel(parcel: Parcel): PluginFiction {
            return PluginFiction(
                id = parcel.readLong(),
                name = parcel.readString()!!,
                intro = parcel.readString()!!,
                coverUrl = parcel.readString()!!,
                screenHeight = parcel.readInt(),
                screenWidth = parcel.readInt(),
                screenMode = parcel.readString()!!,
                category = parcel.readString()!!,
                hasPlotTree = parcel.readInt() != 0,
                appIconUrl = parcel.readString()!!,
                packageName = parcel.readString()!!,
                versionCode = parcel.readInt(),
                versionName = parcel.readString()!!,
                downloadUrl = parcel.readString()!!,
                apkFileName = parcel.readString()!!,
                apkSize = parcel.readLong(),
                downloadStartTime = parcel.readLong()
            )
        }

        /**
         * Returns an array of the requested size with every slot null, for the framework to fill.
         */
        override fun newArray(size: Int): Array<PluginFiction?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PluginFiction> = ParcelCreator()

        /**
         * JvmOverloads also gives Java callers a one-argument form. Here downloadStartTime
         * defaults to 0, while the constructor's own default is -1.
         */
        @JvmStatic
        @JvmOverloads
        fun fromFiction(fiction: Fiction, downloadStartTime: Long = 0): PluginFiction? {
            // Any fiction that ISUtils.isGameFiction rejects yields null, so callers must handle a
            // missing result.
            if (!ISUtils.isGameFiction(fiction)) return null
            // Only the display fields and the start time are passed in; hasPlotTree keeps its
            // default false.
            return PluginFiction(
                fiction.id,
                fiction.name ?: "",
                fiction.desc,
                fiction.pic ?: "",
                fiction.screen_height,
                fiction.screen_width,
                fiction.screen_mode ?: "",
                fiction.category ?: "",
                downloadStartTime = downloadStartTime
            ).apply {
                // When fiction.game is null, appIconUrl and packageName stay empty.
                fiction.game?.let {
                    appIconUrl = it.iconImage?.url ?: ""
                    packageName = it.pkgName ?: ""
                }
                // With no gameApk, versionCode stays -1 and apkSize stays 0. Those defaults are
                // how an instance without APK data can be told apart.
                fiction.game?.gameApk?.let {
                    versionCode = it.versionCode
                    versionName = it.versionName ?: ""
                    downloadUrl = it.downloadUrl ?: ""
                    apkFileName = it.name ?: ""
                    apkSize = it.size
                }
            }
        }
    }
}
