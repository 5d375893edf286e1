/*
 * Callbacks through which a paged layout manager reports page scrolling, settling and selection.
 */
package com.ss.union.interactstory.layoutmanager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewPagerLayoutManager extends LinearLayoutManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in the constructor, so it exists before onAttachedToWindow calls snapHelper.attachToRecyclerView(view).
     */
    private ViewPagerSnapHelper snapHelper;

    /**
     * Page position recorded at the last scroll idle. It starts at 0, so the first idle on item 0
     * calls no onPageSelected, while notifyPageChanged reports 0 from the start.
     */
    private int currentPosition;
    /**
     * Last dx or dy passed to a scroll method. The detach listener reads only its sign, and 0
     * counts as forward.
     */
    private int lastScrollDelta;

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
        initSnapHelper();
    }

    private void initSnapHelper() {
        // If the proxy reports the call as supported, the body is skipped and snapHelper stays
        // null, which onAttachedToWindow then dereferences.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7448).isSupported) {
            return;
        }
        snapHelper = new ViewPagerSnapHelper();
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7451).isSupported) {
            return;
        }
        super.onAttachedToWindow(view);
        snapHelper.attachToRecyclerView(view);
        // Unregistering from the previously stored RecyclerView first means an attach to the same
        // or another view does not leave a second registration behind.
        if (recyclerView != null) {
            recyclerView.removeOnChildAttachStateChangeListener(childAttachListener);
        }
        recyclerView = view;
        recyclerView.addOnChildAttachStateChangeListener(childAttachListener);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{recycler, state}, this, changeQuickRedirect, false, 7447).isSupported) {
            return;
        }
        // Only delegates, so layout behaves exactly as in LinearLayoutManager unless PatchProxy
        // takes the call.
        super.onLayoutChildren(recycler, state);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (PatchProxy.proxy(new Object[]{new Integer(state)}, this, changeQuickRedirect, false, 7449).isSupported) {
            return;
        }
        // DRAGGING and SETTLING call snapHelper.findSnapView(this) and drop the result; only IDLE uses it.
        switch (state) {
            case RecyclerView.SCROLL_STATE_DRAGGING:
                snapHelper.findSnapView(this);
                break;
            case RecyclerView.SCROLL_STATE_SETTLING:
                snapHelper.findSnapView(this);
                break;
            case RecyclerView.SCROLL_STATE_IDLE:
                View targetView = snapHelper.findSnapView(this);
                // Nothing is reported when snapHelper.findSnapView returns null, and currentPosition keeps
                // its old value.
                if (targetView == null) return;
                int pos = getPosition(targetView);
                // Fires only on a change of position. isLast is true when pos equals getItemCount() - 1; with
                // getItemCount() returning 5, pos 4 gives true.
                if (pageChangeListener != null && currentPosition != pos) {
                    pageChangeListener.onPageSelected(pos,(pos == getItemCount() - 1));
                }
                currentPosition = pos;
                break;
        }
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dx), recycler, state}, this,
                changeQuickRedirect, false, 7450);
        // When the proxy handles the call, its result becomes the consumed distance and
        // lastScrollDelta keeps its previous value.
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Stored before super scrolls, because children recycled during that scroll are detached
        // inside the call, and the detach listener must already see this direction.
        lastScrollDelta = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(dy), recycler, state}, this,
                changeQuickRedirect, false, 7452);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // Same ordering as in scrollHorizontallyBy, so vertical layouts report directions the same
        // way.
        lastScrollDelta = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    private PageChangeListener pageChangeListener;

    /**
     * Replaces any earlier listener. Passing null silences every callback, since each call site
     * checks for null.
     */
    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.pageChangeListener = pageChangeListener;
    }

    /**
     * Reports currentPosition even if it has not changed, unlike onScrollStateChanged, which skips unchanged
     * positions.
     */
    public void notifyPageChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7446).isSupported) {
            return;
        }
        if (pageChangeListener != null) {
            // With currentPosition 0 and getItemCount() returning 1, the listener gets position 0
            // with isLast true.
            pageChangeListener.onPageSelected(currentPosition, (currentPosition == getItemCount() - 1));
        }
    }

    /**
     * RecyclerView that currently holds childAttachListener, kept so a later attach can unregister
     * it from this view.
     */
    private RecyclerView recyclerView;
    /**
     * Attaching reports onPageSettled; detaching reports onPageScrolled, with isNext taken from the sign of
     * lastScrollDelta.
     */
    private RecyclerView.OnChildAttachStateChangeListener childAttachListener = new RecyclerView.OnChildAttachStateChangeListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onChildViewAttachedToWindow(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7444).isSupported) {
                return;
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageSettled();
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7445).isSupported) {
                return;
            }
            // With lastScrollDelta still 0, for example before any scroll, a detached child is
            // reported with isNext true.
            if (lastScrollDelta >= 0) {
                if (pageChangeListener != null) {
                    // The position sent is that of the view leaving the window, not of the page
                    // being entered.
                    pageChangeListener.onPageScrolled(true, getPosition(view));
                }
            } else {
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(false, getPosition(view));
                }
            }
        }
    };
}
