package com.ss.union.interactstory.utils;

import android.graphics.Rect;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Tracks which items of a RecyclerView are on screen and tells a listener when an item comes
 * into view or leaves it. A check runs when scrolling stops, when the list is laid out again
 * and on the explicit calls (checkExposure, refresh, setEnabled, ...). An item counts as shown
 * when at least half of it is visible and the list itself is shown.
 */
public class ExposureHelper {

    /**
     * Receives (item view, visible, adapter position). Pages override the one method they name;
     * each method hands on to the next until one is overridden.
     */
    public interface ExposureListener {
        default void onExposure(View view, boolean visible, int position) {
            onExposed(view, visible, position);
        }

        default void onExposed(View view, boolean visible, int position) {
            onExpose(view, visible, position);
        }

        default void onExpose(View view, boolean visible, int position) {
            onExposureChange(view, visible, position);
        }

        default void onExposureChange(View view, boolean visible, int position) {
            onExposureChanged(view, visible, position);
        }

        default void onExposureChanged(View view, boolean visible, int position) {
            onItemExposed(view, visible, position);
        }

        default void onItemExposed(View view, boolean visible, int position) {
            onItemShow(view, visible, position);
        }

        default void onItemShow(View view, boolean visible, int position) {
            onVisibilityChanged(view, visible, position);
        }

        default void onVisibilityChanged(View view, boolean visible, int position) {
            onItemVisibilityChanged(view, visible, position);
        }

        default void onItemVisibilityChanged(View view, boolean visible, int position) {
            onSnap(view, visible, position);
        }

        default void onSnap(View view, boolean visible, int position) {
            onCircleItemExposed(view, visible, position);
        }

        default void onCircleItemExposed(View view, boolean visible, int position) {
        }
    }

    /** The same callback as a lambda. */
    public interface Callback {
        void onExposure(View view, boolean visible, int position);
    }

    /** A listener that also gets, after each check, the positions whose state changed. */
    public abstract static class VisibilityCallback implements ExposureListener {
        public void onVisibleMap(SparseBooleanArray changed) {
            onVisibleStatesChanged(changed);
        }

        public void onVisibleStatesChanged(SparseBooleanArray changed) {
        }
    }

    private RecyclerView recyclerView;
    private ExposureListener listener;
    private final SparseBooleanArray exposureState = new SparseBooleanArray();
    private boolean enabled = true;
    private boolean loopCheck;
    private final Rect rect = new Rect();

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(@NonNull RecyclerView rv, int newState) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                check(false);
            }
        }

        @Override
        public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
            if (loopCheck) {
                check(false);
            }
        }
    };

    private final View.OnLayoutChangeListener layoutListener =
            (v, l, t, r, b, ol, ot, or, ob) -> v.post(() -> check(false));

    public ExposureHelper() {
    }

    // ---- binding a list; the names differ between pages, the work is the same ----

    public void attach(RecyclerView rv, ExposureListener l) {
        attach(rv, l, true, true);
    }

    public void attach(RecyclerView rv, Callback c) {
        attach(rv, wrap(c), true, true);
    }

    public void attach(RecyclerView rv, Callback c, boolean enabled, boolean checkNow) {
        attach(rv, wrap(c), enabled, checkNow);
    }

    /** Binds the list; enabled says whether checks run yet, checkNow runs one after layout. */
    public void attach(RecyclerView rv, ExposureListener l, boolean enabled, boolean checkNow) {
        release();
        this.recyclerView = rv;
        this.listener = l;
        this.enabled = enabled;
        if (rv == null) {
            return;
        }
        rv.addOnScrollListener(scrollListener);
        rv.addOnLayoutChangeListener(layoutListener);
        if (checkNow) {
            rv.post(() -> check(false));
        }
    }

    public void bind(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void bind(RecyclerView rv, Callback c) {
        attach(rv, c);
    }

    public void bind(RecyclerView rv, ExposureListener l, boolean enabled, boolean checkNow) {
        attach(rv, l, enabled, checkNow);
    }

    public void attachRecyclerView(RecyclerView rv, ExposureListener l, boolean enabled, boolean checkNow) {
        attach(rv, l, enabled, checkNow);
    }

    public void init(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void observe(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void setRecyclerView(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void setExposureTarget(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void addExposureListener(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void addListener(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void setListener(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    public void track(RecyclerView rv, ExposureListener l) {
        attach(rv, l);
    }

    // ---- switching and checks ----

    /** Turns checks on or off; turning on checks at once. */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        if (enabled) {
            check(false);
        }
    }

    public void setVisible(boolean visible) {
        setEnabled(visible);
    }

    public void setExposeState(boolean isExpose, boolean withAnim) {
        setEnabled(isExpose);
    }

    /** Checks again after every scroll step, not only when scrolling stops. */
    public void setLoopCheck(boolean loopCheck) {
        this.loopCheck = loopCheck;
    }

    /** Checks now; force forgets earlier states so that every shown item reports again. */
    public void checkExposure(boolean force) {
        check(force);
    }

    /** As checkExposure(force); post runs the check after the next layout. */
    public void checkExposure(boolean force, boolean post) {
        if (post && recyclerView != null) {
            recyclerView.post(() -> check(force));
        } else {
            check(force);
        }
    }

    public void checkVisible(boolean force) {
        check(force);
    }

    public void refresh(boolean force) {
        check(force);
    }

    public void refreshPosition(boolean force) {
        check(force);
    }

    public void updateVisibility(boolean force) {
        check(force);
    }

    /** Forgets all states; the next check reports every shown item again. */
    public void reset() {
        exposureState.clear();
    }

    /** Unbinds the list and forgets all states. */
    public void release() {
        if (recyclerView != null) {
            recyclerView.removeOnScrollListener(scrollListener);
            recyclerView.removeOnLayoutChangeListener(layoutListener);
        }
        recyclerView = null;
        exposureState.clear();
    }

    public void cleanup() {
        release();
        listener = null;
    }

    /** Current state per adapter position: true while the item is shown. */
    public SparseBooleanArray getExposureState() {
        return exposureState;
    }

    private void check(boolean force) {
        if (force) {
            exposureState.clear();
        }
        if (!enabled || recyclerView == null || listener == null) {
            return;
        }
        SparseBooleanArray changed = new SparseBooleanArray();
        boolean listShown = recyclerView.isShown() && recyclerView.getGlobalVisibleRect(rect);
        int count = recyclerView.getChildCount();
        SparseBooleanArray seen = new SparseBooleanArray();
        for (int i = 0; i < count; i++) {
            View child = recyclerView.getChildAt(i);
            int position = recyclerView.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean visible = listShown && isHalfVisible(child);
            seen.put(position, true);
            if (exposureState.get(position) != visible) {
                exposureState.put(position, visible);
                changed.put(position, visible);
                listener.onExposure(child, visible, position);
            }
        }
        // Items scrolled out of the list no longer have a view: they are just forgotten.
        for (int i = exposureState.size() - 1; i >= 0; i--) {
            if (!seen.get(exposureState.keyAt(i))) {
                exposureState.removeAt(i);
            }
        }
        if (changed.size() > 0 && listener instanceof VisibilityCallback) {
            ((VisibilityCallback) listener).onVisibleMap(changed);
        }
    }

    private static ExposureListener wrap(Callback c) {
        return new ExposureListener() {
            @Override
            public void onExposure(View view, boolean visible, int position) {
                c.onExposure(view, visible, position);
            }
        };
    }

    private static boolean isHalfVisible(View view) {
        Rect r = new Rect();
        if (!view.isShown() || !view.getGlobalVisibleRect(r)) {
            return false;
        }
        long shown = (long) r.width() * r.height();
        long whole = (long) view.getWidth() * view.getHeight();
        return whole > 0 && shown * 2 >= whole;
    }

    // ---- one-shot passes over a nested list ----

    /**
     * Reports each shown item of rv whose position is not yet true in states, and marks it.
     * requireHalf asks for at least half of the item on screen; otherwise any part counts.
     */
    public static void trackVisibleItems(RecyclerView rv, SparseBooleanArray states, boolean requireHalf, ExposureListener l) {
        if (rv == null || l == null || !rv.isShown()) {
            return;
        }
        int count = rv.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = rv.getChildAt(i);
            int position = rv.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || (states != null && states.get(position))) {
                continue;
            }
            boolean visible = requireHalf ? isHalfVisible(child) : child.getGlobalVisibleRect(new Rect());
            if (visible) {
                if (states != null) {
                    states.put(position, true);
                }
                l.onExposure(child, true, position);
            }
        }
    }

    public static void observeWithStates(RecyclerView rv, SparseBooleanArray states, boolean requireHalf, ExposureListener l) {
        trackVisibleItems(rv, states, requireHalf, l);
    }

    public static void observeNested(RecyclerView rv, SparseBooleanArray states, boolean requireHalf, ExposureListener l) {
        trackVisibleItems(rv, states, requireHalf, l);
    }

    public static void trackExposure(RecyclerView rv, SparseBooleanArray states, boolean requireHalf, ExposureListener l) {
        trackVisibleItems(rv, states, requireHalf, l);
    }

    public static void bindExposure(RecyclerView rv, SparseBooleanArray states, boolean requireHalf, ExposureListener l) {
        trackVisibleItems(rv, states, requireHalf, l);
    }
}
