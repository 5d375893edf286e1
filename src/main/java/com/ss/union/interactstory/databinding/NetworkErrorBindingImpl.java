/*
 * Binds the network error layout, which has no variables. Three ids map to slots 1 to 3, the root
 * RelativeLayout sits in slot 0, and the views are passed to NetworkErrorBinding.
 * ExchangeBindingImpl includes this layout and drives it through invalidateAll, hasPendingBindings
 * and executeBindings. Here those calls act on one dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class NetworkErrorBindingImpl extends NetworkErrorBinding  {
    /**
     * Its own redirect, separate from the inherited static redirect of NetworkErrorBinding.
     * invalidateAll checks this one.
     */
    public static ChangeQuickRedirect redirect7;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Shared by all instances. R.id.reload_tv maps to slot 3, which becomes reloadText.
        sViewsWithIds.put(R.id.err_net_iv, 1);
        sViewsWithIds.put(R.id.err_net_tv, 2);
        sViewsWithIds.put(R.id.reload_tv, 3);
    }

    private long dirtyFlags = -1L;
    public NetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NetworkErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Container (slot 0) is the third argument and reloadText (slot 3) the last, in line with
        // the superclass parameter order.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[3]
            );
        // The container is the root from slot 0, so its tag is the one cleared.
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported through redirect7, the method returns
        // before the flag is set.
        if (PatchProxy.proxy(new Object[0], this, redirect7, false, 4790).isSupported) {
            return;
        }
        synchronized(this) {
                // Sets 0x1, so the including binding's hasPendingBindings also turns true through
                // this one.
                dirtyFlags = 0x1L;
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
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags together. No views change because the layout has no
        // expressions.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
