/*
 * Concrete binding for the single-video item, whose root is itself a SingleFictionVideoCard. With
 * no includes and no id-mapped views, mapBindings fills a single slot; the constructor keeps that
 * root as card, clears its binding tag and invalidates. The remaining methods only keep one dirty
 * flag, because nothing is bound or observed.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.home.widget.SingleFictionVideoCard;

public class HomeItemSingleVideoBindingImpl extends HomeItemSingleVideoBinding {

    public static ChangeQuickRedirect quickRedirect;
    private static final IncludedLayouts sIncludes = null;
    /**
     * Also null, because no child is looked up by id; only the root is mapped.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags;
    /**
     * Slot 0, which is the root view.
     */
    private final SingleFictionVideoCard card;

    public HomeItemSingleVideoBindingImpl(final DataBindingComponent bindingComponent, final View view) {
        // A slot count of 1, for the root only.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 1, HomeItemSingleVideoBindingImpl.sIncludes, HomeItemSingleVideoBindingImpl.sViewsWithIds));
    }

    private HomeItemSingleVideoBindingImpl(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0);
        // Stays -1 until invalidateAll sets it to 1, and stays -1 if PatchProxy takes over
        // invalidateAll.
        this.mDirtyFlags = -1L;
        (this.card = (SingleFictionVideoCard) array[0]).setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result skips both setting the flag and requesting the rebind.
        if (PatchProxy.proxy(new Object[0], this, HomeItemSingleVideoBindingImpl.quickRedirect, false, 4419).isSupported) return;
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
        // The local field count is 0, so no observed field exists to report a change.
        return false;
    }
}
