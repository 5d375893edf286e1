/*
 * Wraps a modal ListPopupWindow that lists albums from a CursorAdapter. Tapping an anchor TextView
 * opens it, and it lays out under a separate top bar. Choosing a row, by tap or through
 * selectAlbum, writes that album's label into the anchor. A tap also closes the list and then
 * calls the caller's listener. An optional visibility listener hears each show and dismiss.
 */
package com.bd.ad.vmatisse.matisse.internal.ui.widget;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CursorAdapter;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import com.bd.ad.vmatisse.matisse.internal.entity.Album;

/**
 * Drop-down list of albums under the top bar, opened by tapping the album name.
 */
public class AlbumPopupWindow {

    public interface OnPopupVisibilityListener {
        void onPopupShow();

        void onPopupDismiss();
    }

    private final ListPopupWindow popup;
    private final boolean includesVideo;
    private CursorAdapter adapter;
    private TextView anchorView;
    private OnPopupVisibilityListener visibilityListener;

    public AlbumPopupWindow(Context context, boolean includesVideo) {
        this.includesVideo = includesVideo;
        popup = new ListPopupWindow(context);
        // Modal, so the popup takes all touch input while it is shown.
        popup.setModal(true);
        popup.setOnDismissListener(() -> {
            if (visibilityListener != null) {
                visibilityListener.onPopupDismiss();
            }
        });
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        // Each call replaces the earlier click handler. Only onItemSelected of the given listener
        // is called, after the label is set and the list is closed.
        popup.setOnItemClickListener((parent, view, position, id) -> {
            showAlbumName(position);
            popup.dismiss();
            listener.onItemSelected(parent, view, position, id);
        });
    }

    public void setAnchorView(TextView anchor) {
        anchorView = anchor;
        // Replaces any click listener the anchor already had.
        anchor.setOnClickListener(v -> {
            popup.show();
            if (visibilityListener != null) {
                visibilityListener.onPopupShow();
            }
        });
    }

    /** The list opens under this bar. */
    public void setTopBar(View topBar) {
        popup.setAnchorView(topBar);
    }

    public void setAdapter(CursorAdapter adapter) {
        this.adapter = adapter;
        popup.setAdapter(adapter);
    }

    public void setVisibilityListener(OnPopupVisibilityListener listener) {
        visibilityListener = listener;
    }

    public void selectAlbum(Context context, int position) {
        // Moves the list selection without a tap, so the caller's listener is not called here.
        popup.setSelection(position);
        showAlbumName(position);
    }

    private void showAlbumName(int position) {
        Cursor cursor = adapter == null ? null : adapter.getCursor();
        // The label stays unchanged when there is no anchor, no cursor, or no row at that
        // position.
        if (anchorView == null || cursor == null || !cursor.moveToPosition(position)) {
            return;
        }
        Album album = Album.valueOf(cursor);
        anchorView.setText(album.isAll() ? (includesVideo ? "图片和视频" : "所有图片") : album.displayName);
    }
}
