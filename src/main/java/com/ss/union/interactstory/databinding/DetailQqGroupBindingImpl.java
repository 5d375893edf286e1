/*
 * Binds the QQ group item layout, which has no binding variables or expressions. The constructor
 * maps the inflated tree into a three-slot array, hands the two text views to the parent class,
 * and schedules a first pass through invalidateAll. executeBindings only clears the dirty flag, so
 * hasPendingBindings returns false once that pass has run.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class DetailQqGroupBindingImpl extends DetailQqGroupBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's lock; any nonzero value counts as pending work in
     * hasPendingBindings.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public static ChangeQuickRedirect quickRedirect30;



    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect30, false, 4568).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites whatever was there, including the -1 set by the constructor, with the one
            // flag this layout uses.
            this.mDirtyFlags = 1;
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Reading and clearing the flags under the lock is the whole pass; no view is written
            // because the layout holds no expressions.
            this.mDirtyFlags = 0;
        }
    }

    static {
        // Maps view ids to slots in the array that mapBindings builds. Slot 0 is the root, so
        // tv_qq_group_name lands in slot 1 and tv_group_number in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_qq_group_name, 1);
        sViewsWithIds.put(R.id.tv_group_number, 2);
    }

    public DetailQqGroupBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The count 3 sizes the array: the root plus the two ids listed in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DetailQqGroupBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 is passed first because the parent constructor takes groupNumber before
        // qqGroupName; swapping the indexes would swap the two fields.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapBindings has used it to find the view, then setRootTag
        // stores this binding on the inflated view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
