/*
 * Concrete binding for the recommendation item layout, which has no includes, variables or bound
 * expressions. The public constructor lets mapBindings fill a 10-slot array, with the root in slot
 * 0 and nine views found by id in slots 1 to 9; the private constructor hands those views to the
 * base in its own parameter order. The rest only keeps the dirty flag: invalidateAll sets it and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is set.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class HomeItemRecommendationBindingImpl extends HomeItemRecommendationBinding {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * The 10 passed to mapBindings is these nine ids plus the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_multi_iv, 1);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_title_tv, 2);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_more_ll, 3);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_more, 4);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_more_arrow, 5);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_collection_rv, 6);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_change_layout, 7);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_change_icon, 8);
        HomeItemRecommendationBindingImpl.sViewsWithIds.put(R.id.is_item_change_text, 9);
    }

    /**
     * Only bit 0x1 is ever set by this class; access is guarded by synchronized(this).
     */
    private long mDirtyFlags;
    private final LinearLayout rootLayout;

    public HomeItemRecommendationBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 10, HomeItemRecommendationBindingImpl.sIncludes, HomeItemRecommendationBindingImpl.sViewsWithIds));
    }

    private HomeItemRecommendationBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The base order differs from the slot order. changeIcon comes from slot 8, changeLayout
        // 7, changeText 9, collectionRv 6, moreText 4, moreArrow 5, moreLayout 3, multiIv 1 and
        // titleText 2. A local field count of 0 means nothing is observed.
        super(bindingComponent, view, 0, (ImageView) array[8], (LinearLayout) array[7], (TextView) array[9], (RecyclerView) array[6], (TextView) array[4], (ImageView) array[5], (LinearLayout) array[3], (ImageView) array[1], (MediumTextView) array[2]);
        // Stays -1 until invalidateAll narrows it to 1. If PatchProxy takes over invalidateAll, it
        // stays -1 and still reads as pending.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (LinearLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both setting the flag and requesting the rebind.
        if (PatchProxy.proxy(new Object[0], this, HomeItemRecommendationBindingImpl.quickRedirect, false, 4411).isSupported) return;
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flag counts, because there are no included bindings to ask.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        // No bound expressions in this layout; only the dirty flags are reset.
        synchronized (this) {
            final long mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // With no observed fields, no change can require a rebind.
        return false;
    }
}
