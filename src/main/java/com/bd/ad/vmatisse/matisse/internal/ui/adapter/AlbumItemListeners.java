package com.bd.ad.vmatisse.matisse.internal.ui.adapter;

import com.bd.ad.vmatisse.matisse.internal.entity.Album;
import com.bd.ad.vmatisse.matisse.internal.entity.Item;

/**
 * What the host of an album grid is told about its cells.
 */
public final class AlbumItemListeners {

    private AlbumItemListeners() {
    }

    /** A media cell was tapped. */
    public interface OnAlbumSelectListener {
        void onMediaClick(Album album, Item item, int adapterPosition);
    }

    /** A cell's check box was tapped. */
    public interface OnAlbumCursorListener {
        void checkedItem(Item item, boolean isChecked);
    }

    /** The capture cell was tapped. */
    public interface OnAlbumResetListener {
        void capture();
    }
}
