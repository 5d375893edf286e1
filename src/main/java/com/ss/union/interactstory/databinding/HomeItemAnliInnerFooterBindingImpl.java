/*
 * Builds the footer binding from an inflated view. mapBindings fills two slots, the root in slot 0
 * and the is_anli_inner_foot_tv view in slot 1, and the constructor casts both and passes them to
 * HomeItemAnliInnerFooterBinding. With no variables, dirtyFlags is the only state. invalidateAll
 * sets it and requests a rebind, and executeBindings just clears it, both under the binding's
 * lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class HomeItemAnliInnerFooterBindingImpl extends HomeItemAnliInnerFooterBinding {
    /**
     * Static, and passed to PatchProxy.proxy by invalidateAll.
     */
    public static ChangeQuickRedirect quickRedirect17;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_anli_inner_foot_tv, 1);
    }

    /**
     * All bits set, so the binding counts as pending from the moment it exists.
     */
    private long dirtyFlags = -1L;

    public HomeItemAnliInnerFooterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the one registered id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeItemAnliInnerFooterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a TextView and slot 0 a ConstraintLayout, or the casts throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
        );
        // rootLayout was assigned by the super constructor, so its tag can be cleared here.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Returns before setting the flag or requesting a rebind when the proxy reports the call
        // as supported.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect17, false, 4391).isSupported) {
            return;
        }
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused by returning false.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is all a rebind does for this layout.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
