/*
 * Concrete binding that receives the endings layout as an array of root views and maps its only
 * tagged view, a RecyclerView, into slot 0. There are no variables or observed fields, so
 * setVariable and onFieldChange return false. Binding reduces to one dirty flag, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class WidgetDetailEndingsBindingImpl extends WidgetDetailEndingsBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * All bits are set at first, so hasPendingBindings stays true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public WidgetDetailEndingsBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // One slot and no id table, so bindings[0] is filled from the RecyclerView's layout tag.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }
    private WidgetDetailEndingsBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (RecyclerView) bindings[0]
            );
        // The tag is cleared once mapBindings has read it.
        this.recyclerView.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy call returns early, skipping both the flag update and the rebind
        // request.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4952).isSupported) {
            return;
        }
        synchronized(this) {
                this.dirtyFlags = 0x1L;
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reset under the lock; there is nothing further to bind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
        return false;
    }
}
