/*
 * Binds a layout with a number text and a description text inside a RelativeLayout root, with no
 * variables. The root is found by its tag in slot 0. The two TextViews are found through viewIds
 * and handed to the superclass. invalidateAll sets dirtyFlags to 1, and executeBindings resets it
 * to 0.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class NumDescBindingImpl extends UserProfileNumDescItemLayoutBinding {
    public static ChangeQuickRedirect redirector;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Filled in the static block: num_tv goes to slot 1 and desc_tv to slot 2.
     */
    private static final SparseIntArray viewIds;
    /**
     * Nonzero from construction, so the binding counts as pending until executeBindings runs.
     */
    private long dirtyFlags = -1;
    private final RelativeLayout root;

    public NumDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots: the root plus the two id-mapped TextViews.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }

    private NumDescBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 becomes descTv and slot 1 becomes numTv, matching the id map. Swapping the
        // indices would put the number view in the description field.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1]);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // If the proxy takes over, dirtyFlags keeps its initial -1 and no rebind is requested
        // here.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 4924).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1L;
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
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change notification never marks this binding dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long backingRecord = this.dirtyFlags;
            // Reset under the lock so that a concurrent invalidateAll is not half applied.
            this.dirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        sparseIntArray.put(R.id.num_tv, 1);
        viewIds.put(R.id.desc_tv, 2);
    }
}
