/*
 * Binds a layout that consists of one view and has no variables. mapBindings fills a single slot,
 * and that view is kept in rootView. One dirty flag tracks whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it, and hasPendingBindings reads it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class ViewOnlyBindingImpl extends ViewOnlyBinding  {
    public static ChangeQuickRedirect redirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final View rootView;

    /**
     * -1 sets every bit, so a new binding is pending before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    public ViewOnlyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot with neither table, so only the root can be mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewOnlyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields and no views, since the superclass holds none.
        super(bindingComponent, root, 0
            );
        // Slot 0 holds the root found by mapBindings, and its tag is cleared once it is bound.
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported through redirect, the method returns with
        // the flag unchanged.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4802).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x1 is the only bit used.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears under the lock, so an invalidation is either consumed here or left
            // pending; the view itself is not changed.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
