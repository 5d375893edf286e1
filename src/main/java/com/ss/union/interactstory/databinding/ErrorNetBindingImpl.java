/*
 * Builds the concrete binding for ErrorNetBinding. The public constructor has mapBindings walk the
 * inflated view tree into a four-slot array, and the private constructor casts those slots into
 * the parent's view fields. It then calls invalidateAll, which marks the binding dirty and
 * requests a rebind. The layout has no variables and no observed fields, so executeBindings only
 * clears the dirty flag that hasPendingBindings reads, both under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class ErrorNetBindingImpl extends ErrorNetBinding {
    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills, with slot 0 being the root; for
     * example reload_tv lands in bindings[3] and becomes reloadText.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.space_view, 1);
        sViewsWithIds.put(R.id.err_net_tv, 2);
        sViewsWithIds.put(R.id.reload_tv, 3);
    }
    /**
     * Starts at -1 so the binding counts as pending even if invalidateAll returns early;
     * invalidateAll sets it to 1 and executeBindings to 0.
     */
    private long mDirtyFlags = -1L;

    public ErrorNetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ErrorNetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[3]
            , (Space) bindings[1]
            );
        // Clears the root layout's tag; setRootTag then ties this binding to the root view so it
        // can be found from that view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the PatchProxy.proxy result reports isSupported, the method returns at once and
        // neither sets mDirtyFlags nor requests a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4528).isSupported) {
            return;
        }
        synchronized(this) {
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
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localizeFlags;
        synchronized(this) {
            localizeFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
