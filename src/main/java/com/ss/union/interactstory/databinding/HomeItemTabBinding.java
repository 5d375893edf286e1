/*
 * Concrete binding for the home ranking-card layout, declared as a subclass of
 * HomeItemRankCardBinding. mapBindings fills 12 slots, with the ConstraintLayout root in slot 0
 * and eleven views found by id in slots 1 to 11, among them a TabLayout, a NoScrollViewPager and
 * several images. The private constructor passes these to the base in its own parameter order.
 * There are no includes, variables or observed fields, so the class only keeps one dirty flag
 * shared by invalidateAll, executeBindings and hasPendingBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.home.widget.NoScrollViewPager;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public class HomeItemTabBinding extends HomeItemRankCardBinding {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null because this layout includes no other layouts.
     */
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the eleven ids to slots 1 to 11; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        HomeItemTabBinding.sViewsWithIds.put(R.id.title_bg_iv, 1);
        HomeItemTabBinding.sViewsWithIds.put(R.id.is_item_title_tv, 2);
        HomeItemTabBinding.sViewsWithIds.put(R.id.all_rank_tv, 3);
        HomeItemTabBinding.sViewsWithIds.put(R.id.arrow_iv, 4);
        HomeItemTabBinding.sViewsWithIds.put(R.id.tab_layout_fl, 5);
        HomeItemTabBinding.sViewsWithIds.put(R.id.bg_iv, 6);
        HomeItemTabBinding.sViewsWithIds.put(R.id.place_holder_id, 7);
        HomeItemTabBinding.sViewsWithIds.put(R.id.fragment_home_item_tab_layout, 8);
        HomeItemTabBinding.sViewsWithIds.put(R.id.is_tab_mask, 9);
        HomeItemTabBinding.sViewsWithIds.put(R.id.line, 10);
        HomeItemTabBinding.sViewsWithIds.put(R.id.ranking_vp, 11);
    }

    private long mDirtyFlags;

    public HomeItemTabBinding(final DataBindingComponent bindingComponent, final View view) {
        // The 12 is the root plus the eleven ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 12, HomeItemTabBinding.sIncludes, HomeItemTabBinding.sViewsWithIds));
    }

    private HomeItemTabBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The base order differs from the slot order; for example, slot 3 (all_rank_tv) comes
        // first and slot 1 (title_bg_iv) last. Two arguments are ConstraintLayouts, slot 7 and the
        // root in slot 0, so swapping them would still pass the cast but hand the wrong view to
        // the base.
        super(bindingComponent, view, 0, (TextView) array[3], (ImageView) array[4], (SimpleDraweeView) array[6], (TabLayout) array[8], (MediumTextView) array[2], (View) array[9], (View) array[10], (ConstraintLayout) array[7], (NoScrollViewPager) array[11], (ConstraintLayout) array[0], (RoundedConstraintLayout) array[5], (ImageView) array[1]);
        // Stays -1 until invalidateAll sets it to 1, and stays -1 if PatchProxy takes over
        // invalidateAll.
        this.mDirtyFlags = -1L;
        // Clears the binding tag on the base's contentLayout, one of the views passed above.
        this.contentLayout.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both setting the flag and requesting the rebind.
        if (PatchProxy.proxy(new Object[0], this, HomeItemTabBinding.quickRedirect, false, 4407).isSupported) return;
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
        // There are no observed fields, so no change ever triggers a rebind.
        return false;
    }
}
