/*
 * Finds the views of the sign-in success toast layout and passes them to
 * SignInSuccessToastBinding. No data variables are bound. mapBindings fills a 12-slot array from
 * sViewsWithIds, with slot 0 being the root, which is kept here as a RoundedConstraintLayout.
 * After construction only a dirty flag changes: invalidateAll sets it and requests a rebind, and
 * executeBindings clears it.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;

public class SignInSuccessToastBindingImpl extends SignInSuccessToastBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots follow this map, not the parent's parameter order. group_extra_reward is slot 5 and
     * iv_extra_reward is slot 10, yet they become the first two constructor arguments.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_success, 1);
        sViewsWithIds.put(R.id.layout_reward, 2);
        sViewsWithIds.put(R.id.iv_major_reward, 3);
        sViewsWithIds.put(R.id.tv_major_reward, 4);
        sViewsWithIds.put(R.id.group_extra_reward, 5);
        sViewsWithIds.put(R.id.tv_extra_reward, 6);
        sViewsWithIds.put(R.id.line_left, 7);
        sViewsWithIds.put(R.id.line_right, 8);
        sViewsWithIds.put(R.id.layout_extra_reward, 9);
        sViewsWithIds.put(R.id.iv_extra_reward, 10);
        sViewsWithIds.put(R.id.tv_extra_reward_detail, 11);
    }
    // views
    private final com.ss.union.interactstory.ui.RoundedConstraintLayout rootLayout;

    public SignInSuccessToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private SignInSuccessToastBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Each cast must match the view found at that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (com.ss.union.interactstory.ui.RoundedConstraintLayout) bindings[0];
        // Clears the root's tag after mapping. setRootTag then lets the library find this binding
        // from the root view, and invalidateAll schedules the first pass.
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
     * True until executeBindings has run once, as both the all-ones start value and invalidateAll
     * leave the flag nonzero.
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
