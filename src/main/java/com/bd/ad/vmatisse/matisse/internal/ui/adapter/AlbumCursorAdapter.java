/*
 * Builds one plain TextView per album row from the cursor, labelled with the album name and its
 * item count. The row at currentPosition is coloured to mark the album being shown.
 */
package com.bd.ad.vmatisse.matisse.internal.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import com.bd.ad.vmatisse.matisse.internal.entity.Album;

/**
 * Album list rows: name and item count; remembers which album is shown.
 */
public class AlbumCursorAdapter extends CursorAdapter {

    private final boolean includesVideo;
    /**
     * Cursor position of the highlighted row. It starts at 0, so the first row is marked until
     * setSelection is called.
     */
    private int currentPosition;

    public AlbumCursorAdapter(Context context, Cursor cursor, boolean autoRequery, boolean includesVideo) {
        super(context, cursor, autoRequery);
        this.includesVideo = includesVideo;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        TextView view = new TextView(context);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setTextSize(15);
        view.setTextColor(0xFF333333);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        Album album = Album.valueOf(cursor);
        // The "all" album gets one of two fixed labels, chosen by whether video is included. Other
        // rows read like "Camera (12)".
        String name = album.isAll() ? (includesVideo ? "图片和视频" : "所有图片") : album.displayName;
        ((TextView) view).setText(name + " (" + album.getCount() + ")");
        ((TextView) view).setTextColor(cursor.getPosition() == currentPosition ? 0xFF3377FF : 0xFF333333);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setSelection(int position) {
        // Setting the field alone changes nothing on screen; notifyDataSetChanged rebinds the rows
        // so the highlight moves.
        currentPosition = position;
        notifyDataSetChanged();
    }
}
