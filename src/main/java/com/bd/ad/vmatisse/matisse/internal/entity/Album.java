/*
 * Represents one media bucket as an id, cover Uri, display name and item count. valueOf reads a
 * row of the cursor AlbumCollection builds, using the COLUMN_ constants as column names, and the
 * Parcelable methods carry an Album between screens. The row whose id equals ALBUM_ID_ALL stands
 * for the combined album.
 */
package com.bd.ad.vmatisse.matisse.internal.entity;

import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * One folder (MediaStore bucket) of media; the "all" album holds every item.
 */
public class Album implements Parcelable {

    public static final String ALBUM_ID_ALL = "-1";
    public static final String COLUMN_BUCKET_ID = "bucket_id";
    public static final String COLUMN_NAME = "bucket_display_name";
    public static final String COLUMN_COVER = "uri";
    public static final String COLUMN_COUNT = "count";

    public final String id;
    public final Uri coverUri;
    public final String displayName;
    /**
     * Not final because addCaptureItem raises it; the other fields never change.
     */
    private long count;

    public Album(String id, Uri coverUri, String displayName, long count) {
        this.id = id;
        this.coverUri = coverUri;
        this.displayName = displayName;
        this.count = count;
    }

    /** Reads the row the cursor stands on (columns as AlbumCollection builds them). */
    public static Album valueOf(Cursor cursor) {
        String cover = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_COVER));
        // A null cover string, as in the combined row when no image was found, becomes a null Uri
        // rather than being parsed.
        return new Album(cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_BUCKET_ID)),
                cover == null ? null : Uri.parse(cover),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_COUNT)));
    }

    public long getCount() {
        return count;
    }

    /** The capture cell counts as one entry of the album. */
    public void addCaptureItem() {
        // e.g. an album of 0 items that shows one capture cell gets count 1, and isEmpty turns
        // false.
        count++;
    }

    public boolean isAll() {
        return ALBUM_ID_ALL.equals(id);
    }

    public boolean isEmpty() {
        return count == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of id, cover, name and count must match the read order in CREATOR.
        dest.writeString(id);
        dest.writeParcelable(coverUri, 0);
        dest.writeString(displayName);
        dest.writeLong(count);
    }

    public static final Creator<Album> CREATOR = new Creator<Album>() {
        @Override
        public Album createFromParcel(Parcel source) {
            return new Album(source.readString(), source.readParcelable(Uri.class.getClassLoader()),
                    source.readString(), source.readLong());
        }

        @Override
        public Album[] newArray(int size) {
            return new Album[size];
        }
    };
}
