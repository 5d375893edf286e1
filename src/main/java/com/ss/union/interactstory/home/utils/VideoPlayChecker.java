/*
 * Picks at most one video cell in a vertical list to play and releases the others. After
 * setRecyclerView attaches the scroll listener, a check runs when scrolling goes idle, on the
 * first scroll callback, or when a posted CheckVideoTask or ShowVideoTask fires.
 * checkItemVisibility scans the visible RecyclerPlayer cells and picks the one whose play view
 * shows the tallest area of at least half its height; playItem binds it and releases the previous
 * cell with bindRecyclerViewAutoPlay(..., false). currentItem and recyclerView are shared by all
 * of these, so setRecyclerView must come first: checks do nothing without it and onFragmentShown
 * reads it directly.
 */
package com.ss.union.interactstory.home.utils;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.common.utility.l;
import com.ss.android.agilelogger.ALog;
import com.ss.android.videoshop.context.VideoContext;
import com.ss.union.interactstory.home.RecyclerPlayer;

public class VideoPlayChecker {

    /**
     * The cell last chosen to play, or null; it is kept across hide and show so the same cell can
     * be rebound.
     */
    private RecyclerPlayer currentItem = null;
    private RecyclerView recyclerView;

    /**
     * Starts true and is cleared on the first onScrolled, so only one scroll callback per checker
     * triggers a check this way; setRecyclerView does not reset it.
     */
    private boolean pendingFirstScroll = true;

    /**
     * A play view top above this value is clipped to it before measuring, so it must use the same
     * global coordinates that getGlobalVisibleRect returns.
     */
    private int topOffset = 0;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            ALog.i("VideoPlayCheckUtil", "onScrollStateChanged");
            // Checking only when idle keeps the player from switching on every frame of a fling.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                checkItemVisibility(recyclerView);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            ALog.i("VideoPlayCheckUtil", "onScrolled");
            // RecyclerView also calls onScrolled with zero deltas after a layout, so this lets the
            // first screen start playing before any user scroll.
            if (pendingFirstScroll) {
                pendingFirstScroll = false;
                checkItemVisibility(recyclerView);
            }
        }
    };

    /**
     * Not a singleton: each call builds a fresh checker with its own state.
     */
    public static VideoPlayChecker getInstance() {
        return new VideoPlayChecker();
    }

    private VideoPlayChecker() {}

    public void setTopOffset(int offset) {
        Log.d("VideoPlayCheckUtil", "setTop: " + offset);
        this.topOffset = offset;
    }

    /**
     * 设置新的RecyclerView
     */
    public void setRecyclerView(RecyclerView recyclerView) {
        ALog.i("VideoPlayCheckUtil", "setupWithRecyclerView");
        // The old cell is released before switching lists, with the new view passed as its list
        // argument.
        if (currentItem != null) {
            currentItem.bindRecyclerViewAutoPlay(recyclerView, false);
            currentItem = null;
        }
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        // Removing the listener from the new view as well keeps it from being added twice when the
        // same view is passed again.
        recyclerView.removeOnScrollListener(scrollListener);
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    /*
     * 检测当前可播放的RecyclerPlayer
     * */
    public void checkVideoDelayed() {
        if (recyclerView == null) {
            return;
        }
        // Releasing the current cell first means the later scan starts with no player, so playItem
        // treats whatever it picks as new.
        if (currentItem != null) {
            currentItem.bindRecyclerViewAutoPlay(recyclerView, false);
            currentItem = null;
        }
        // Posting defers the scan until the view's queued UI work, such as a pending layout, has
        // run.
        recyclerView.post(new CheckVideoTask(this));
    }

    final void checkVideoItems() {
        checkItemVisibility(recyclerView);
    }

    private void checkItemVisibility(RecyclerView recyclerView) {
        // When l.a returns false for the list's context, nothing is checked or released and
        // currentItem stays as it is.
        if (!l.a(recyclerView.getContext())) {
            ALog.d("VideoPlayCheckUtil", "play: 非WIFI环境，不进行播放");
            return;
        }
        // The scan runs only when the list is visible, shown and has some area on screen; layout
        // managers other than LinearLayoutManager end the check.
        if (recyclerView.getVisibility() == View.VISIBLE && recyclerView.isShown() && recyclerView.getGlobalVisibleRect(new Rect())) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if (!(manager instanceof LinearLayoutManager)) return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) manager;

            layoutManager.findFirstCompletelyVisibleItemPosition();
            int[] visiblePositions = new int[2];
            getVisiblePositions(layoutManager, visiblePositions);
            int minCompleteTop = 0;
            RecyclerPlayer itemToPlay = null;
            // The range is inclusive and counts partly visible cells; for an empty list both ends
            // are -1, the single pass finds no view, and the current cell is released below.
            for (int visiblePosition = visiblePositions[0]; visiblePosition <= visiblePositions[1]; visiblePosition++) {
                View view = manager.findViewByPosition(visiblePosition);
                if (!(view instanceof RecyclerPlayer)) continue;
                RecyclerPlayer cellItemPlayer = (RecyclerPlayer) view;
                final View playView = cellItemPlayer.getPlayView();
                Rect rect = getVisibleRect(playView);
                if (rect == null) continue;

                Log.d("VideoPlayCheckUtil", "checkVideoItemVisibility: original" + rect + ",height=" + rect.height());
                // Example: a rect from top 100 to bottom 500 with topOffset 200 becomes 200 to
                // 500, a visible height of 300.
                if (rect.top < topOffset) {
                    rect.top = topOffset;
                }

                Log.d("VideoPlayCheckUtil", "checkVideoItemVisibility: transfer" + rect + ",height=" + rect.height());

                // A cell wins when at least half its play view shows, its height beats the best so
                // far strictly (on a tie the upper cell stays) and it has something to play; a
                // 400-pixel play view showing 300 qualifies. Cells showing less than half are
                // released, and qualifying cells that lose are not touched here.
                if (rect.height() >= playView.getHeight() / 2 && rect.height() > minCompleteTop && cellItemPlayer.hasPlayableItem()) {
                    minCompleteTop = rect.height();
                    Log.d("VideoPlayCheckUtil", "checkVideoItemVisibility: 当前最大高度" + minCompleteTop);
                    itemToPlay = cellItemPlayer;
                } else if (rect.height() < playView.getHeight() / 2) {
                    cellItemPlayer.bindRecyclerViewAutoPlay(this.recyclerView, false);
                }
            }
            // If no cell qualifies, the previous one is released and forgotten.
            if (itemToPlay != null) {
                playItem(itemToPlay);
            } else {
                if (currentItem != null) {
                    currentItem.bindRecyclerViewAutoPlay(this.recyclerView, false);
                }

                currentItem = null;
            }
        }
    }

    private void playItem(RecyclerPlayer itemToPlay) {
        // The same cell is only rebound, not released first.
        if (currentItem == itemToPlay) {
            ALog.i("VideoPlayCheckUtil", "play: 播放位置与上次相同");
            currentItem.bindRecyclerView(recyclerView);
            return;
        }
        ALog.i("VideoPlayCheckUtil", "play: 播放新的item");
        // A different winner releases the previous cell before the new one is bound, so this
        // checker keeps at most one cell bound at a time.
        if (currentItem != null) {
            currentItem.bindRecyclerViewAutoPlay(recyclerView, false);
        }
        currentItem = itemToPlay;
        currentItem.bindRecyclerView(recyclerView);
    }

    private static Rect getVisibleRect(View playView) {
        // The first getGlobalVisibleRect only tests for any on-screen area; the second fills the
        // rect that is returned in global coordinates.
        if (playView == null || playView.getVisibility() != View.VISIBLE || !playView.isShown() || !playView.getGlobalVisibleRect(new Rect())) {
            return null;
        }

        Rect location = new Rect();
        if (!playView.getGlobalVisibleRect(location)) return null;
        return location;
    }

    private static void getVisiblePositions(LinearLayoutManager verticalLayoutManager, int[] visiblePositions) {
        visiblePositions[0] = verticalLayoutManager.findFirstVisibleItemPosition();
        visiblePositions[1] = verticalLayoutManager.findLastVisibleItemPosition();
    }

    public void onFragmentHidden() {
        ALog.i("VideoPlayCheckUtil", "onFragmentHidden");
        if (currentItem == null) {
            ALog.i("VideoPlayCheckUtil", "onFragmentHidden currentPlayItem == null");
            return;
        }
        // The current cell is passed true rather than false and stays in currentItem, so
        // onFragmentShown can rebind the same cell.
        currentItem.bindRecyclerViewAutoPlay(recyclerView, true);
    }

    public void onFragmentShown() {
        ALog.i("VideoPlayCheckUtil", "onFragmentShow");
        if (currentItem != null) {
            currentItem.bindRecyclerView(recyclerView);
        } else {
            // With no current cell, VideoContext.a is called with the list's context, n is called
            // on its result, and a fresh scan is posted to run after pending UI work.
            VideoContext videoContext = VideoContext.a(recyclerView.getContext());
            videoContext.n();
            recyclerView.post(new ShowVideoTask(this));
        }
    }

    final void checkVideoItemsAfterShow() {
        checkItemVisibility(recyclerView);
    }
}
