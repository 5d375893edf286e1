/*
 * Concrete binding built from an array of root views rather than a single root. It maps six views,
 * found by their layout tags, into the fields of its parent class. With no variables or observed
 * fields, binding does no work beyond one dirty flag, which the constructor's invalidateAll sets
 * and executeBindings clears.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class InteractiveVideoBacktrackInfoBindingImpl extends InteractiveVideoBacktrackInfoBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private long dirtyFlags = -1L;

    public InteractiveVideoBacktrackInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        // Six slots and no id table, so every view is located by tag and the tag's index picks the
        // field; for example, slot 0 becomes subtitleView and slot 2 becomes titleView.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 6, sIncludes, sViewsWithIds));
    }
    private InteractiveVideoBacktrackInfoBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0
            , (RecyclerView) bindings[4]
            , (Group) bindings[1]
            , (ImageView) bindings[3]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[0]
            );
        // Each tag is cleared once mapBindings has used it to find the view.
        this.recyclerView.setTag(null);
        this.group.setTag(null);
        this.imageView.setTag(null);
        this.secondaryRecyclerView.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        // Takes the whole roots array, so this binding is registered on every root view, not just
        // the first.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If PatchProxy handles the call, the flags stay as they are and no rebind is scheduled.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4940).isSupported) {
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
        // Snapshot and reset under the lock; there is nothing to apply to the views afterwards.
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
