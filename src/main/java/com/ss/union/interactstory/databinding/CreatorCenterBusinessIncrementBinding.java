/*
 * Binds the business increment cell, a LinearLayout root with a tip, a number and an increment row
 * with its own number, to the fields of CreatorCenterAuthorStatusItemBinding. mapBindings fills
 * five slots in the public constructor. The private constructor passes them on, with the root
 * going to the parent's rootLayout, so no private root field is needed. No variables exist.
 * mDirtyFlags is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings
 * under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CreatorCenterBusinessIncrementBinding extends CreatorCenterAuthorStatusItemBinding {

    /**
     * Hook that invalidateAll checks before changing any state.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The tip is slot 1, the number 2, the increment row 3 and its number 4. The root is slot
        // 0.
        sViewsWithIds.put(R.id.is_business_tip, 1);
        sViewsWithIds.put(R.id.is_business_num, 2);
        sViewsWithIds.put(R.id.is_business_increment_ll, 3);
        sViewsWithIds.put(R.id.is_business_increment_num, 4);
    }

    /**
     * Starts at -1 with all bits set, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public CreatorCenterBusinessIncrementBinding(DataBindingComponent bindingComponent, View root) {
         // 5 slots: the root and four ids.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CreatorCenterBusinessIncrementBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 becomes incrementLayout, 4 becomes incrementNum, 2 becomes num, 1 becomes tip and
        // 0 becomes rootLayout.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // rootLayout is the root view, so clearing its tag comes before setRootTag stores this
        // binding there.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the hook reports isSupported, neither the flags nor the rebind request change.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4048).isSupported) {
                    return;
                }
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a pass is still due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset are done together under the lock. No view is updated.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field is observed.
        return false;
    }
}
