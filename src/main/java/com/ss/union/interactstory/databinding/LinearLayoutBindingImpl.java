/*
 * Concrete binding for the LinearLayout layout. The constructor takes the one tagged view from
 * mapBindings, clears its tag, tags the root with this binding and invalidates. With no variables
 * or observed fields, setVariable and onFieldChange return false and executeBindings merely resets
 * the dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class LinearLayoutBindingImpl extends LinearLayoutBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Every bit is set until the constructor's invalidateAll narrows it to 0x1; any non-zero value
     * makes hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    public LinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // One slot and no id table, so the single view is located through its binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LinearLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported PatchProxy result short-circuits the call, leaving the dirty flag and the
        // rebind untouched.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4948).isSupported) {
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
        // The read and the reset happen together under the lock; no views are updated.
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
