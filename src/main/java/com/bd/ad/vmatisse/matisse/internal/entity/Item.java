/*
 * Describes one medium by id, mime type, Uri and size. It is built by three factories:
 * ofMediaStore for a MediaStore image row, ofImage for a URL treated as JPEG, and ofUrl for a URL
 * typed by its file extension. Equality uses both id and Uri, so Items behave correctly in the
 * selection's set, and Parcelable carries them in Bundles.
 */
package com.bd.ad.vmatisse.matisse.internal.entity;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import com.bd.ad.vmatisse.matisse.MimeType;

/**
 * One picked or previewed medium: a MediaStore image or a network/file URL.
 */
public class Item implements Parcelable {

    public final long id;
    public final String mimeType;
    public final Uri uri;
    public final long size;

    public Item(long id, String mimeType, Uri uri, long size) {
        this.id = id;
        this.mimeType = mimeType;
        this.uri = uri;
        this.size = size;
    }

    /** A MediaStore image row. */
    public static Item ofMediaStore(long id, String mimeType, long size) {
        // Appends the id to the images collection Uri, e.g. id 42 gives EXTERNAL_CONTENT_URI
        // followed by /42.
        Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        return new Item(id, mimeType, uri, size);
    }

    /** A URL known to be an image. */
    public static Item ofImage(long id, String url) {
        // Size 0 and JPEG type whatever the URL names, so isGif is false even for a .gif link.
        return new Item(id, MimeType.JPEG.getMimeTypeName(), Uri.parse(url), 0);
    }

    /** A URL whose type is guessed from its extension. */
    public static Item ofUrl(long id, String url) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        // An unknown or missing extension gives a null mime type; isVideo checks for null, and
        // isGif then returns false.
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return new Item(id, mimeType, Uri.parse(url), 0);
    }

    public long getItemId() {
        return id;
    }

    public Uri getUri() {
        return uri;
    }

    public Uri getContentUri() {
        return uri;
    }

    public boolean isGif() {
        return MimeType.GIF.getMimeTypeName().equals(mimeType);
    }

    public boolean isVideo() {
        return mimeType != null && mimeType.startsWith("video");
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Item)) {
            return false;
        }
        Item other = (Item) obj;
        // The same Uri with different ids counts as two items; hashCode mixes the same two fields,
        // so equal items hash alike.
        return id == other.id && uri.equals(other.uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode() * 31 + Long.hashCode(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(mimeType);
        dest.writeParcelable(uri, 0);
        dest.writeLong(size);
    }

    public static final Creator<Item> CREATOR = new Creator<Item>() {
        @Override
        public Item createFromParcel(Parcel source) {
            return new Item(source.readLong(), source.readString(),
                    source.readParcelable(Uri.class.getClassLoader()), source.readLong());
        }

        @Override
        public Item[] newArray(int size) {
            return new Item[size];
        }
    };
}
