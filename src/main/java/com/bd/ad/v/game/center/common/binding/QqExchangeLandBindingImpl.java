/*
 * Builds a QqExchangeBinding the same way as QqExchangeBindingImpl, with an identical id-to-slot
 * map and identical casts, for a layout that binds no variables. mapBindings fills a 16-slot array
 * from the root, and the private constructor hands the slots to the parent in its parameter order.
 * Later work is limited to one dirty flag, which invalidateAll sets before requesting a rebind and
 * executeBindings clears.
 */
package com.bd.ad.v.game.center.common.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bd.ad.v.game.center.common.R;

public class QqExchangeLandBindingImpl extends QqExchangeBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root, and these 15 ids fill 1 to 15. For example, is_exchange_title is 14 and
     * is_exchange_x5 is 15, which become exchangeTitleText and exchangeX5Text.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.is_exchange_close, 1);
        sViewsWithIds.put(R.id.is_one_qq_ll, 2);
        sViewsWithIds.put(R.id.one_qq_desc, 3);
        sViewsWithIds.put(R.id.one_qq, 4);
        sViewsWithIds.put(R.id.is_one_join, 5);
        sViewsWithIds.put(R.id.is_third_qq_ll, 6);
        sViewsWithIds.put(R.id.third_qq_desc, 7);
        sViewsWithIds.put(R.id.third_qq, 8);
        sViewsWithIds.put(R.id.is_third_join, 9);
        sViewsWithIds.put(R.id.is_second_qq_ll, 10);
        sViewsWithIds.put(R.id.second_qq_desc, 11);
        sViewsWithIds.put(R.id.second_qq, 12);
        sViewsWithIds.put(R.id.is_second_join, 13);
        sViewsWithIds.put(R.id.is_exchange_title, 14);
        sViewsWithIds.put(R.id.is_exchange_x5, 15);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public QqExchangeLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private QqExchangeLandBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields. A view at a slot whose type differs from its cast, such as a
        // TextView where an ImageView is expected at slot 1, makes construction throw
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root's tag is cleared after mapping. setRootTag associates this binding with the
        // root so the library can look it up from that view, and invalidateAll requests the first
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
     * Stays true from construction until the first executeBindings clears the flag, and again
     * after each invalidateAll.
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
