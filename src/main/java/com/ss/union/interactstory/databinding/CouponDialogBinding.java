/*
 * Wires the coupon dialog layout: a ConstraintLayout root plus five views found by id, which are
 * handed to the parent binding's constructor. The public constructor has mapBindings fill a
 * six-slot array. The private constructor passes slots 4, 2, 3, 5 and 1 to the parent in that
 * order and keeps slot 0 as the root. The constructor's closing invalidateAll() and the later
 * executeBindings() move mDirtyFlags between 1 and 0 under the instance lock, and
 * hasPendingBindings() reads it under that same lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

/**
 * Binding for a layout with five mapped views that binds no values: onFieldChange(int, Object, int) ignores
 * every change and executeBindings() only clears the pending flag.
 */
public class CouponDialogBinding extends ConfirmExchangeCouponDialogBinding {
    public static ChangeQuickRedirect redirector6;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds slot indexes 1 to 5 for the mapped ids; mapBindings places each matching view at its
     * index.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final ConstraintLayout rootLayout;
    /**
     * Starts nonzero, so hasPendingBindings() reports pending work until executeBindings() clears it. Any nonzero value counts as
     * pending.
     */
    private long mDirtyFlags = -1;

    static {
        viewIdMap.put(R.id.content, 1);
        viewIdMap.put(R.id.btn_left_tv, 2);
        viewIdMap.put(R.id.btn_right_tv, 3);
        viewIdMap.put(R.id.btn_coupon_tv, 4);
        viewIdMap.put(R.id.close_iv, 5);
    }

    public CouponDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 6 is the highest slot (5) plus one for the root at slot 0.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, viewIdMap));
    }

    private CouponDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 4 (btn_coupon_tv) comes first and slot 1 (content) last, so reordering these casts
        // changes which parent field each view lands in. The 0 means no observed fields.
        super(bindingComponent, view, 0, (TextView) objArr[4], (TextView) objArr[2], (TextView) objArr[3], (ImageView) objArr[5], (TextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        // Clears the root's tag; setRootTag(view) then ties this binding to the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // If the proxy reports isSupported, invalidateAll() returns with the flags unchanged and
        // no rebind requested. In the constructor the flags then stay at their starting -1, which
        // still counts as pending.
        if (PatchProxy.proxy(new Object[0], this, redirector6, false, 4154).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localId, Object value, int fieldId) {
        // Returns false for every change, since no observed fields were registered.
        return false;
    }
}
