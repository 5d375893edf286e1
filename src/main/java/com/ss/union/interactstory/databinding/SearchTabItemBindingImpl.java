/*
 * Concrete binding for a search tab item that has no variables, observed fields or includes, so
 * its binding cycle tracks only a dirty mask. The constructor maps three slots, stores the views
 * and calls invalidateAll. executeBindings just clears the mask, because nothing is set on the
 * views.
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

public class SearchTabItemBindingImpl extends SearchTabItemBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds;

    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is_search_tab_title, 1);
        // Slot 0 is the root ConstraintLayout, slot 1 the title and slot 2 the indicator. The
        // constructor passes slot 2 before slot 1 to match the superclass's parameter order.
        viewsWithIds.put(R.id.is_search_item_indicator, 2);
    }

    public SearchTabItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SearchTabItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange, which returns false for every id.
        super(bindingComponent, root, 0, (View) bindings[2], (TextView) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3883).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returning false tells the caller that this layout has no variable with that id.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        // Unlike invalidateAll, this check and executeBindings do not consult PatchProxy.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
