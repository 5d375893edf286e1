/*
 * Builds the search tab item binding from a view tree, with no variables. The constructor passes
 * slot 2 as the indicator and slot 1 as the title, clears the root tag and calls invalidateAll.
 * invalidateAll sets dirtyFlags to 1 and requests a rebind, and executeBindings only zeroes the
 * flags. hasPendingBindings therefore stays true until the first executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class SearchTabItemBindingImpl2 extends SearchTabItemBinding2 {
    public static ChangeQuickRedirect redirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.is_search_tab_title, 1);
        // The title takes slot 1 and the indicator slot 2, the reverse of the base constructor's
        // parameter order.
        sViewsWithIds.put(R.id.is_search_item_indicator, 2);
    }

    public SearchTabItemBindingImpl2(DataBindingComponent bindingComponent, View view) {
        // 3 slots: root 0 plus the two ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, sViewsWithIds));
    }

    private SearchTabItemBindingImpl2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 goes first because the base constructor takes the indicator before the title.
        super(bindingComponent, view, 0, (View) bindings[2], (MediumTextView) bindings[1]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4024).isSupported) {
            synchronized (this) {
                // Skipped when PatchProxy reports isSupported, which leaves the flags at -1.
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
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
    public void executeBindings() {
        synchronized (this) {
            long dirty = this.dirtyFlags;
            // Nothing is bound; clearing the flags just ends the pending state.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
