/*
 * Binds the detail recommend item layout, whose root is a ConstraintLayout holding a title and a
 * description text view. The layout has no variables or expressions, so setVariable rejects every
 * id and onFieldChange never reacts. A binding pass only clears the flag that invalidateAll set in
 * the constructor.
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

public class DetailRecommendBindingImpl extends DetailRecommendBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's lock; hasPendingBindings treats any nonzero value as pending.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    public static ChangeQuickRedirect quickRedirect31;



    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect31, false, 4572).isSupported) {
            return;
        }
        synchronized (this) {
            // One bit is enough because a pass has nothing to choose between; it only needs to
            // know that work is pending.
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
            // Nothing is written to views; clearing the flags is what turns hasPendingBindings
            // back to false.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The title maps to slot 1 and the description to slot 2; slot 0 is always the root found
        // by mapBindings.
        sViewsWithIds.put(R.id.is_item_commend_title, 1);
        sViewsWithIds.put(R.id.is_item_commend_desc, 2);
    }

    public DetailRecommendBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private DetailRecommendBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 2 (description) is passed before slot 1 (title) to match the parent constructor's
        // descText, titleText order.
        super(bindingComponent, view, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag once mapping is done; setRootTag then attaches this binding to the
        // view so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
