/*
 * Adds fixed spacing around RecyclerView items. Every item gets the same top and right offset and
 * the same bottom offset, except the last adapter position, which gets its own bottom value. Each
 * constructor passes its values through o.a and stores the int result, and any field a constructor
 * does not set stays 0.
 */
package com.ss.union.interactstory.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

/**
 * item之间距离的
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    public static ChangeQuickRedirect changeQuickRedirect;
    private int right;
    private int top;
    private int bottom;
    /**
     * Bottom offset for the last item. It stays 0 unless the four-argument constructor is used, so
     * with the three-argument form the last item has no bottom offset at all.
     */
    private int lastItemBottom = 0;

    /**
     * Only right is set here. top, bottom and lastItemBottom stay 0, so items get right spacing
     * alone.
     */
    public SpaceItemDecoration(Context context, int right) {
        super();

        this.right = (int) com.bytedance.common.utility.o.a(context, right);
    }

    public SpaceItemDecoration(Context context, int topDp, int bottomDp) {
        super();

        this.top = (int) com.bytedance.common.utility.o.a(context, topDp);
        this.bottom = (int) com.bytedance.common.utility.o.a(context, bottomDp);
    }

    public SpaceItemDecoration(Context context, int topDp, int bottomDp, int lastBottomDp) {
        super();
        this.top = (int) com.bytedance.common.utility.o.a(context, topDp);
        this.bottom = (int) com.bytedance.common.utility.o.a(context, bottomDp);
        this.lastItemBottom = (int) com.bytedance.common.utility.o.a(context, lastBottomDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (PatchProxy.proxy(new Object[]{outRect, view, parent, state}, this, changeQuickRedirect, false, 10778).isSupported) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Without an adapter the last position can't be known, so the default ItemDecoration
        // offsets, all zero, are used.
        if (adapter != null) {
            outRect.top = this.top;
            outRect.right = this.right;
            int i = parent.getChildAdapterPosition(view);
            // Example: with 5 items, position 4 gets lastItemBottom and positions 0 to 3 get
            // bottom. A view with no adapter position gives -1, which matches here only when the
            // adapter is empty.
            if (i == adapter.getItemCount()-1) {
                outRect.bottom = this.lastItemBottom;
                Log.d("tag","-------------last");
            }else {
                outRect.bottom = this.bottom;
            }
        } else {
            super.getItemOffsets(outRect, view, parent, state);
        }
    }
}
