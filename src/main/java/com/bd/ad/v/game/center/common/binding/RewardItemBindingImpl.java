/*
 * Finds the views of a reward row that binds no variables and passes them to RewardItemBinding.
 * mapBindings fills a six-slot array, with slot 0 the root and slots 1 to 5 taken from
 * sViewsWithIds. The private constructor then casts the slots in the parent's parameter order.
 * Afterwards only a dirty flag changes: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;

public class RewardItemBindingImpl extends RewardItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These ids take slots 1 to 5. For example, left_line is slot 3, which is passed second as
     * leftLine, and draw_reward_tv is slot 4, which is passed first as drawRewardText.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.reward_iv, 1);
        sViewsWithIds.put(R.id.reward_name_tv, 2);
        sViewsWithIds.put(R.id.left_line, 3);
        sViewsWithIds.put(R.id.draw_reward_tv, 4);
        sViewsWithIds.put(R.id.right_line, 5);
    }

    public RewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RewardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Uses the inherited rootLayout, set by super from bindings[0], to clear the root's tag.
        // setRootTag then links this binding to the root, and invalidateAll schedules the first
        // pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks every binding dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // Whether any binding is still waiting to be applied
    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * True until the first executeBindings, since the field starts with all bits set and
     * invalidateAll then sets 0x1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Nothing is bound, so applying only clears the dirty flags
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    // No observed fields, so field changes never trigger a rebind
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
