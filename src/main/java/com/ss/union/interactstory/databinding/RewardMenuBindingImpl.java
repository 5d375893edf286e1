/*
 * Binds the reward menu layout, which has no variables. The public constructor maps six slots (the
 * root at 0 and five ids at 1 to 5), and the private one casts them in RewardMenuBinding's
 * parameter order. invalidateAll sets one dirty bit and requests a rebind, which executeBindings
 * settles by clearing it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class RewardMenuBindingImpl extends RewardMenuBinding  {
    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;

    private long mDirtyFlags = -1L;

    static {
        includes = null;
        
        // Slot order follows this table, not the field order: menu_tv is slot 1 but becomes
        // menuTitle, the fourth argument.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.menu_tv, 1);
        viewsWithIds.put(R.id.menu_recycler, 2);
        viewsWithIds.put(R.id.line, 3);
        viewsWithIds.put(R.id.read_reward_tv, 4);
        viewsWithIds.put(R.id.reward_rv, 5);
    }

    public RewardMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private RewardMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root ConstraintLayout at slot 0 is the second argument, after the line view from
        // slot 3.
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (RecyclerView) bindings[5]
            );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Returns early when the PatchProxy result isSupported, leaving the flags unchanged.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4258).isSupported) {
            return;
        }
        synchronized (this) {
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
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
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
        long dirtyFlags = 0;
        // Flags are read and zeroed in one locked step. A concurrent invalidateAll is either
        // consumed now or left for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
