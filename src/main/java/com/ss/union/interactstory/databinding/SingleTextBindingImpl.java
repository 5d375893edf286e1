/*
 * Binds a layout whose only mapped view, the root itself, is the TextView exposed as textTv. There
 * are no includes, id map or variables. The constructor clears the root's tag, tags the root with
 * this binding and invalidates. After that, dirtyFlags only toggles between 1 after invalidateAll
 * and 0 after executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class SingleTextBindingImpl extends SingleTextBinding {
    public static ChangeQuickRedirect redirector;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    private long dirtyFlags = -1;

    public SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A single slot; with both tables null, the root's binding tag places it in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }

    private SingleTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root view in slot 0 is itself textTv, so the superclass gets the same view as both
        // root and field.
        super(bindingComponent, root, 0, (TextView) bindings[0]);
        // Clears the tag mapBindings used, which frees the view's tag.
        this.textTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4936).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the initial -1 with 1. Either value makes hasPendingBindings return true.
            this.dirtyFlags = 1L;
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
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so nothing ever reaches this with work to do.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long backingRecord = this.dirtyFlags;
            // After this reset, hasPendingBindings returns false until invalidateAll runs again.
            this.dirtyFlags = 0L;
        }
    }
}
