package com.bd.ad.vmatisse.matisse.internal.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * File paths of media Uris.
 */
public final class MediaPathResolver {

    private MediaPathResolver() {
    }

    /**
     * The file path of a file Uri, or the DATA column of a content Uri; null when there is none.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme()) || context == null) {
            return null;
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (RuntimeException e) {
            // No DATA column or no access: no path.
        }
        return null;
    }

    /** Like getPath, but falls back to the Uri's text so result lists hold no nulls. */
    public static String resolve(Context context, Uri uri) {
        String path = getPath(context, uri);
        return path != null ? path : String.valueOf(uri);
    }
}
