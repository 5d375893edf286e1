/*
 * Concrete binding for TabLayoutItemBinding. It maps the layout into a two-slot array: slot 0 is
 * the root ConstraintLayout, kept privately, and slot 1, found through is_tab_title, is passed up
 * as the TextView. The constructor clears the root's tag, attaches the binding to the root and
 * calls invalidateAll. With no variables, executeBindings only resets the dirty flag that
 * hasPendingBindings checks, and both take the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class TabLayoutItemBindingImpl extends TabLayoutItemBinding {
    public static ChangeQuickRedirect quickRedirect26;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_tab_title, 1);
    }
    /**
     * Kept here because the parent holds only the TextView; the constructor uses it to clear the
     * root's tag.
     */
    @androidx.annotation.NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Begins at -1 so the binding counts as pending even if invalidateAll returns early;
     * invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public TabLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TabLayoutItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the proxy result reports isSupported, the method returns without marking the binding
        // dirty or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect26, false, 4524).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localizeFlags;
        synchronized(this) {
            localizeFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
