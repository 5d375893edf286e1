/*
 * Builds the take-sofa item binding from a view tree, with no variables. The root LinearLayout
 * goes into the inherited container field, and its tag is cleared after the super call stores it.
 * The constructor then calls invalidateAll, which sets dirtyFlags to 1 and requests a rebind.
 * executeBindings only zeroes the flags, so hasPendingBindings is true until the first pass.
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

public class TakeSofaItemBindingImpl extends TakeSofaItemBinding {
    public static ChangeQuickRedirect redirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        // take_sofa is slot 1, with the root at 0.
        sViewsWithIds.put(R.id.take_sofa, 1);
    }

    public TakeSofaItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 slots: the root and take_sofa.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, sViewsWithIds));
    }

    private TakeSofaItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 must be a LinearLayout and slot 1 a TextView.
        super(bindingComponent, view, 0, (LinearLayout) bindings[0], (TextView) bindings[1]);
        // Depends on the super call having already assigned container.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4001).isSupported) {
            synchronized (this) {
                // Not reached when PatchProxy reports isSupported, in which case the flags stay at
                // -1.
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
            // The snapshot is unused; zeroing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
