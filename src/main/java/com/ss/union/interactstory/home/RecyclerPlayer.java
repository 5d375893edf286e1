/*
 * Contract for a RecyclerView-bound player: its play view, whether an item can play, and binding
 * with optional autoplay.
 */
package com.ss.union.interactstory.home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerPlayer {

    View getPlayView();

    boolean hasPlayableItem();

    void bindRecyclerView(RecyclerView recyclerView);

    void bindRecyclerViewAutoPlay(RecyclerView recyclerView, boolean autoPlay);
}
