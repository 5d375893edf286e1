/*
 * Connects the common select dialog layout to CommonSelectDialogBinding. Two id-mapped views go in
 * slots 1 and 2, and the LinearLayout root in slot 0 is kept in a private field. mapBindings fills
 * a 3-entry array that the private constructor unpacks. Dirty tracking uses a single bit that
 * invalidateAll() sets and executeBindings() clears.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * Binds the select dialog. It has no observed fields, so only invalidateAll() and executeBindings() touch the dirty flags.
 */
public class CommonSelectDialogBindingImpl extends CommonSelectDialogBinding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_items, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
    }
    // views
    private final android.widget.LinearLayout rootLayout;

    public CommonSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        // Count 3 covers the root in slot 0 plus rv_items in slot 1 and tv_cancel in slot 2.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 3, sIncludes, sViewsWithIds));
    }
    private CommonSelectDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slot 1 becomes recyclerView and slot 2 becomes cancelTv. Zero local fields are passed
        // because nothing is observed.
        super(bindingComponent, root_view, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is stored here because the base class declares only the two child views.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        // Runs last, so the all-ones initial flags become 0x1 and hasPendingBindings() reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4150).isSupported) {
            return;
        }
        synchronized (this) {
                // Replaces whatever was pending with the single bit 0x1.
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
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
        long dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings() return false until the next
            // invalidateAll().
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, every change notification is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
