/*
 * Keeps the picked Items in a LinkedHashSet, so pick order is kept and an Item equal by id and Uri
 * is stored once. onCreate restores from a Bundle written by onSaveInstanceState or asBundle,
 * which share the same keys; BasePreviewActivity takes such a bundle in and returns one as its
 * result. asUris and asPaths convert the items in pick order.
 */
package com.bd.ad.vmatisse.matisse.internal.model;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.bd.ad.vmatisse.matisse.internal.entity.Item;
import com.bd.ad.vmatisse.matisse.internal.utils.MediaPathResolver;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The picked items, in the order they were picked.
 */
public class SelectedItemCollection {

    public static final String STATE_SELECTION = "state_selection";
    public static final String STATE_COLLECTION_TYPE = "state_collection_type";

    private final Context context;
    private Set<Item> items = new LinkedHashSet<>();
    private int collectionType;

    public SelectedItemCollection(Context context) {
        this.context = context;
    }

    public void onCreate(Bundle bundle) {
        if (bundle == null) {
            return;
        }
        // A bundle without the selection key keeps the current set; a missing type reads as 0.
        List<Item> saved = bundle.getParcelableArrayList(STATE_SELECTION);
        if (saved != null) {
            items = new LinkedHashSet<>(saved);
        }
        collectionType = bundle.getInt(STATE_COLLECTION_TYPE, 0);
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putParcelableArrayList(STATE_SELECTION, new ArrayList<>(items));
        outState.putInt(STATE_COLLECTION_TYPE, collectionType);
    }

    public Bundle asBundle() {
        Bundle bundle = new Bundle();
        onSaveInstanceState(bundle);
        return bundle;
    }

    public void overwrite(ArrayList<Item> selection, int collectionType) {
        // Copies the list, so later changes to the caller's list do not reach the selection; null
        // gives an empty selection.
        items = selection == null ? new LinkedHashSet<>() : new LinkedHashSet<>(selection);
        this.collectionType = collectionType;
    }

    public boolean add(Item item) {
        // Returns false when an equal Item is already picked, and the set stays as it was.
        return items.add(item);
    }

    public boolean remove(Item item) {
        return items.remove(item);
    }

    public boolean isSelected(Item item) {
        return items.contains(item);
    }

    /** 1-based place of the item in the selection, 0 if it is not picked. */
    public int checkedNumOf(Item item) {
        // Copies the set to find the position, e.g. with A then B picked, B is at index 1 and gets
        // 2.
        int index = new ArrayList<>(items).indexOf(item);
        return index + 1;
    }

    public int count() {
        return items.size();
    }

    public List<Item> asList() {
        return new ArrayList<>(items);
    }

    public List<Uri> asUris() {
        ArrayList<Uri> uris = new ArrayList<>();
        for (Item item : items) {
            uris.add(item.getContentUri());
        }
        return uris;
    }

    public List<String> asPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (Item item : items) {
            paths.add(MediaPathResolver.resolve(context, item.getContentUri()));
        }
        return paths;
    }
}
