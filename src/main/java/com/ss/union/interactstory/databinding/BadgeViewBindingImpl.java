/*
 * Binds a badge layout that has several root views and no variables. It maps seven views out of
 * the roots, passes them to BadgeViewBinding, and then only tracks whether a rebind is pending.
 * invalidateAll sets the one dirty flag and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.widget.BadgeView;

public class BadgeViewBindingImpl extends BadgeViewBinding  {
    public static ChangeQuickRedirect redirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set (-1), so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1L;
    public BadgeViewBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Both tables are null, so mapBindings can find views only through their binding tags
        // across all roots. The seven slots are numbered 0 to 6.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 7, sIncludes, sViewsWithIds));
    }
    private BadgeViewBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Slot order is not parameter order: cover is slot 0, icon slot 1 and badge slot 6. Any
        // change to the slots must be matched here. Local field count is 0 because nothing is
        // observed.
        super(bindingComponent, roots[0], 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[0]
                , (TextView) bindings[4]
                , (BadgeView) bindings[6]
                , (TextView) bindings[3]
                , (ToggleButton) bindings[2]
                , (TextView) bindings[5]
            );
        // Each view's binding tag has done its job once mapBindings has found it, so it is
        // cleared.
        this.icon.setTag(null);
        this.cover.setTag(null);
        this.title.setTag(null);
        this.badge.setTag(null);
        this.subtitle.setTag(null);
        this.toggle.setTag(null);
        this.count.setTag(null);
        // The array form tags each of the roots with this binding, not just the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported through redirect, the method returns here
        // and no flag is set.
        if (PatchProxy.proxy(new Object[0], this, redirect, false, 4786).isSupported) {
            return;
        }
        synchronized(this) {
                // 0x1 is the only bit this layout uses, and any nonzero value makes
                // hasPendingBindings return true.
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
        // Reads and clears the flags under the same lock as invalidateAll. An invalidation is then
        // either consumed by this pass or stays pending for the next one. The layout has no
        // expressions, so nothing is written to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
