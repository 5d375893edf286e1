/*
 * Builds the picker's album list from MediaStore images and loads the images of one album. load
 * runs queryAlbums on a one-shot background thread and posts the cursor to AlbumCallbacks on the
 * main thread. queryAlbums scans every matching image once and groups rows by bucket into a
 * MatrixCursor, with the combined row first. loadItems runs on the caller's thread, and both use
 * query to build the filter. currentSelection only records which album row is chosen, and it
 * survives recreation through the Bundle.
 */
package com.bd.ad.vmatisse.matisse.internal.model;

import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.FragmentActivity;

import com.bd.ad.vmatisse.matisse.MimeType;
import com.bd.ad.vmatisse.matisse.internal.entity.Album;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.entity.MatisseConfig;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads the albums (image buckets of MediaStore, "all" first) as a cursor, off the main thread.
 */
public class AlbumCollection {

    private static final String STATE_CURRENT_SELECTION = "state_current_selection";

    public interface AlbumCallbacks {
        void onAlbumLoad(Cursor cursor);

        void onAlbumReset();
    }

    private Context context;
    private AlbumCallbacks callbacks;
    private int currentSelection;

    public void onCreate(FragmentActivity activity, AlbumCallbacks callbacks) {
        // Keeps the application context so that the background query does not hold the activity.
        context = activity.getApplicationContext();
        this.callbacks = callbacks;
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            currentSelection = savedInstanceState.getInt(STATE_CURRENT_SELECTION);
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(STATE_CURRENT_SELECTION, currentSelection);
    }

    public void load() {
        // Reads the types on the calling thread when load is called, so later config changes do
        // not affect a running load.
        Set<MimeType> mimeTypes = MatisseConfig.getInstance().mimeTypes;
        Handler main = new Handler(Looper.getMainLooper());
        // Each load gets its own executor; calling shutdown right after submitting lets its thread
        // end once the query finishes.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() -> {
            Cursor albums = queryAlbums(context, mimeTypes);
            main.post(() -> {
                // Checked on the main thread at delivery, so a load that finishes after onDestroy
                // does not reach the callbacks.
                if (callbacks != null) {
                    callbacks.onAlbumLoad(albums);
                }
            });
        });
        executor.shutdown();
    }

    public void onDestroy() {
        if (callbacks != null) {
            callbacks.onAlbumReset();
        }
        callbacks = null;
    }

    public int getCurrentSelection() {
        return currentSelection;
    }

    public void setStateCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }

    private static Cursor queryAlbums(Context context, Set<MimeType> mimeTypes) {
        MatrixCursor albums = new MatrixCursor(new String[]{"_id", Album.COLUMN_BUCKET_ID,
                Album.COLUMN_NAME, Album.COLUMN_COVER, Album.COLUMN_COUNT});
        // Keeps buckets in order of first appearance; since query sorts newest first, each
        // bucket's cover is its newest image and buckets are listed by their newest image.
        Map<String, Object[]> buckets = new LinkedHashMap<>();
        String allCover = null;
        int total = 0;
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME};
        try (Cursor cursor = query(context, mimeTypes, null, projection)) {
            while (cursor != null && cursor.moveToNext()) {
                String cover = Item.ofMediaStore(cursor.getLong(0), null, 0).uri.toString();
                String bucketId = cursor.getString(1);
                Object[] row = buckets.get(bucketId);
                if (row == null) {
                    // Row layout is _id counting from 1 in first-seen order, bucket id, name,
                    // cover Uri string and count, e.g. images in buckets A, B, A give A with _id 1
                    // and count 2, B with _id 2 and count 1, and a total of 3.
                    row = new Object[]{buckets.size() + 1, bucketId, cursor.getString(2), cover, 0};
                    buckets.put(bucketId, row);
                }
                row[4] = (Integer) row[4] + 1;
                if (allCover == null) {
                    allCover = cover;
                }
                total++;
            }
        } catch (RuntimeException e) {
            // No storage permission: only the empty "all" album.
        }
        // The combined row is always added first with _id 0, even with no images, when its cover
        // is null and its count 0.
        albums.addRow(new Object[]{0, Album.ALBUM_ID_ALL, "全部", allCover, total});
        for (Object[] row : buckets.values()) {
            albums.addRow(row);
        }
        return albums;
    }

    /** Images of the given types, newest first, of one bucket or (bucketId null) of all. */
    public static List<Item> loadItems(Context context, Set<MimeType> mimeTypes, String bucketId) {
        List<Item> items = new ArrayList<>();
        String[] projection = {MediaStore.MediaColumns._ID, MediaStore.MediaColumns.MIME_TYPE,
                MediaStore.MediaColumns.SIZE};
        try (Cursor cursor = query(context, mimeTypes, bucketId, projection)) {
            while (cursor != null && cursor.moveToNext()) {
                items.add(Item.ofMediaStore(cursor.getLong(0), cursor.getString(1), cursor.getLong(2)));
            }
        } catch (RuntimeException e) {
            // No storage permission: no items.
        }
        return items;
    }

    private static Cursor query(Context context, Set<MimeType> mimeTypes, String bucketId, String[] projection) {
        List<String> args = new ArrayList<>();
        StringBuilder selection = new StringBuilder(MediaStore.MediaColumns.MIME_TYPE + " IN (");
        // Only image types enter the IN list, so MP4 never matches. e.g. JPEG and PNG with bucket
        // 7 give IN (?,?) with args image/jpeg, image/png, 7; the bucket arg comes last to match
        // its placeholder, and rows of size 0 are excluded.
        for (MimeType type : mimeTypes) {
            if (type.isImage()) {
                selection.append(args.isEmpty() ? "?" : ",?");
                args.add(type.getMimeTypeName());
            }
        }
        selection.append(") AND " + MediaStore.MediaColumns.SIZE + " > 0");
        if (bucketId != null) {
            selection.append(" AND " + MediaStore.Images.Media.BUCKET_ID + " = ?");
            args.add(bucketId);
        }
        return context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection,
                selection.toString(), args.toArray(new String[0]),
                MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
    }
}
