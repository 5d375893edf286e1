/*
 * Builds a binding over an inflated row of three TextViews inside a ConstraintLayout and keeps a
 * one-bit dirty flag, without binding data: executeBindings only clears the flag. The three text
 * views go to the ItemTextsBinding constructor, while the root is kept in a private field here.
 * The constructor calls invalidateAll last, which sets the flag and requests a rebind.
 * hasPendingBindings reports the flag under the same lock.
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

public class IncomeItemBinding2 extends ItemTextsBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * is_item_name goes to slot 1, is_item_time 2, is_item_income 3; the root layout takes slot 0.
     */
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;
    private final ConstraintLayout rootLayout;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.is_item_name, 1);
        viewsWithIds.put(R.id.is_item_time, 2);
        viewsWithIds.put(R.id.is_item_income, 3);
    }


    public IncomeItemBinding2(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root and three id-mapped text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }


    private IncomeItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2]);
        // -1 counts as pending even if a patch makes invalidateAll return before it sets 1.
        this.dirtyFlags = -1;
        // The root is held here rather than passed to the superclass; its binding tag is cleared
        // next.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void invalidateAll() {
        // A loaded hotfix patch may take over this method.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4628).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets rather than ORs the single bit this binding uses.
            this.dirtyFlags = 1;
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
            } else {
                return false;
            }
        }
    }


    @Override
    public void executeBindings() {
        // The flag is read and reset under the lock; no view is updated.
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every id returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
