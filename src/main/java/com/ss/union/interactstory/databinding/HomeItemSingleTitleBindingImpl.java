/*
 * Concrete binding for the single-title item. mapBindings fills three slots: the FrameLayout root
 * in slot 0, the icon in 1 and the title in 2. The private constructor passes the two views to the
 * base. With no includes, variables or observed fields, the class only tracks one dirty flag,
 * which invalidateAll sets, executeBindings clears and hasPendingBindings reads.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class HomeItemSingleTitleBindingImpl extends HomeItemSingleTitleBinding {

    public static ChangeQuickRedirect quickRedirect;
    /**
     * Null because no other layouts are included.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        HomeItemSingleTitleBindingImpl.sViewsWithIds.put(R.id.is_item_iv, 1);
        HomeItemSingleTitleBindingImpl.sViewsWithIds.put(R.id.is_item_title_tv, 2);
    }

    private long mDirtyFlags;
    private final FrameLayout rootLayout;

    public HomeItemSingleTitleBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: the root plus the two ids in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, HomeItemSingleTitleBindingImpl.sIncludes, HomeItemSingleTitleBindingImpl.sViewsWithIds));
    }

    private HomeItemSingleTitleBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // Slot 1 is the icon and slot 2 the title, matching both sViewsWithIds and the base
        // parameter order; a local field count of 0 means nothing is observed.
        super(bindingComponent, view, 0, (ImageView) array[1], (MediumTextView) array[2]);
        // Stays -1 until invalidateAll sets it to 1, and stays -1 if PatchProxy takes over
        // invalidateAll.
        this.mDirtyFlags = -1L;
        (this.rootLayout = (FrameLayout) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both setting the flag and requesting the rebind.
        if (PatchProxy.proxy(new Object[0], this, HomeItemSingleTitleBindingImpl.quickRedirect, false, 4415).isSupported) return;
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
        // There is nothing observed whose change could dirty the layout, so this always returns
        // false.
        return false;
    }
}
