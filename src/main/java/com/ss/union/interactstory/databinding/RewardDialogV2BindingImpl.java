/*
 * Connects a reward dialog layout to RewardDialogV2Binding, with the same three ids, the same
 * slots 1 to 3 and the same argument order as RewardDialogBindingImpl. mapBindings fills a 4-entry
 * array whose slot 0 root becomes the base's rootLayout. A single dirty bit marks whether a rebind
 * is pending.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class RewardDialogV2BindingImpl extends RewardDialogV2Binding  {

    public static ChangeQuickRedirect changeQuickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.read_reward_tv, 1);
        sViewsWithIds.put(R.id.is_close, 2);
        sViewsWithIds.put(R.id.reward_rv, 3);
    }

    public RewardDialogV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view) {
        // Count 4 covers the root in slot 0 plus the three id-mapped views in slots 1 to 3.
        this(bindingComponent, root_view, mapBindings(bindingComponent, root_view, 4, sIncludes, sViewsWithIds));
    }
    private RewardDialogV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root_view, Object[] bindings) {
        // Slot 2 goes to closeIcon, slot 0 to rootLayout, slot 1 to rewardTitleTv and slot 3 to
        // rewardRecyclerView.
        super(bindingComponent, root_view, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.rootLayout.setTag(null);
        setRootTag(root_view);
        // Runs last, so the all-ones initial flags become 0x1 and hasPendingBindings() reports pending work.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4130).isSupported) {
            return;
        }
        synchronized (this) {
                // Replaces any pending value with the single bit 0x1.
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
            // Clearing under the lock makes hasPendingBindings() false until the next
            // invalidateAll().
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change notification is declined.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
