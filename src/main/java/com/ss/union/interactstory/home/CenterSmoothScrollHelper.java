/*
 * Scrolls a RecyclerView smoothly until a given adapter position sits centred in its visible area.
 * smoothScrollToCenter creates a CenterSmoothScroller for each call, sets its target and starts it
 * on the view's layout manager. The scroller centres the view instead of aligning an edge, and
 * sets its own speed.
 */
package com.ss.union.interactstory.home;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.bytedance.services.apm.api.ApmReporter;

public abstract class CenterSmoothScrollHelper<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public static ChangeQuickRedirect changeRedirect;

    public static class CenterSmoothScroller extends LinearSmoothScroller {
        public CenterSmoothScroller(Context context) {
            super(context);
        }

        // Moves the target view so that its center lines up with the center of the box
        @Override
        public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
            // snapPreference is ignored and the result is the gap between the two centres. For
            // example, box 0..1000 and view 100..300 give 500 - 200 = 300, which moves the view to
            // 400..600.
            return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
        }

        @Override
        protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
            // This is milliseconds per pixel, which works out to 100 ms per inch of travel, so at
            // 400 dpi each pixel takes 0.25 ms.
            return 100f / displayMetrics.densityDpi;
        }
    }

    public static void smoothScrollToCenter(RecyclerView attachedRecyclerView, int targetPosition) {
        if (PatchProxy.proxy(new Object[]{attachedRecyclerView, new Integer(targetPosition)}, null, changeRedirect, true, 6322).isSupported) return;

        if (attachedRecyclerView == null) {
            ApmReporter.report("滑动时attachedRecyclerView为空");
            return;
        }
        RecyclerView.LayoutManager layoutManager = attachedRecyclerView.getLayoutManager();
        // A null view is reported, but a missing layout manager just ends the call with nothing to
        // scroll.
        if (layoutManager == null) return;

        CenterSmoothScroller smoothScroller = new CenterSmoothScroller(attachedRecyclerView.getContext());
        smoothScroller.setTargetPosition(targetPosition);
        layoutManager.startSmoothScroll(smoothScroller);
    }
}
