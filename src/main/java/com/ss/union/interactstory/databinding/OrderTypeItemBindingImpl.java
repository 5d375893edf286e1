/*
 * Builds the order type row binding from a view tree, with no variables and no data written to any
 * view. The constructor casts slots 1 to 3 into the name text, icon and type text, clears the root
 * tag and calls invalidateAll. invalidateAll sets dirtyFlags to 1 and requests a rebind, and
 * executeBindings only zeroes the flags. Until that first executeBindings, hasPendingBindings
 * reports true.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class OrderTypeItemBindingImpl extends OrderTypeItemBinding {
    public static ChangeQuickRedirect redirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    static {
        // Slots 1 to 3 follow this order, and the constructor's casts rely on it.
        sViewsWithIds.put(R.id.order_name_tv, 1);
        sViewsWithIds.put(R.id.order_type_iv, 2);
        sViewsWithIds.put(R.id.order_type_tv, 3);
    }

    public OrderTypeItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 4 slots: root at 0 plus the three ids above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, includedLayouts, sViewsWithIds));
    }

    private OrderTypeItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot order is text, image, text, matching the base constructor's parameters.
        super(bindingComponent, view, 0, (TextView) bindings[1], (ImageView) bindings[2], (TextView) bindings[3]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4012).isSupported) {
            synchronized (this) {
                // If PatchProxy reports isSupported, this write is skipped and the flags keep
                // their initial -1.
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
            // Any nonzero value, including -1, counts as pending.
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The snapshot is unused, since no view depends on data; zeroing the flags is what
            // clears the pending state.
            long dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
