/*
 * Concrete binding for the daily sign-in dialog: it finds ten views by id under a RelativeLayout
 * root, passes them to DailySignInDialogBinding, and binds no data. mapBindings fills an
 * eleven-slot array, with the root at 0 and the mapped views at 1 to 10. The private constructor
 * routes the slots to the parent in its argument order, then invalidateAll() marks the binding
 * pending. executeBindings() only clears mDirtyFlags, so after one rebind hasPendingBindings()
 * returns false until invalidateAll() runs again.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.interactstory.widget.SignTaskProgressView;
import com.ss.union.interactstory.ui.ProgressWheel;

public class DailySignInDialogBindingImpl extends DailySignInDialogBinding {
    public static ChangeQuickRedirect redirector8;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table: each id gets a distinct slot from 1 to 10, and slot 0 is the root.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RelativeLayout rootLayout;
    /**
     * Nonzero at start, so hasPendingBindings() reports pending until executeBindings() resets it to 0.
     */
    private long mDirtyFlags = -1;

    static {
        viewIdMap.put(R.id.container, 1);
        viewIdMap.put(R.id.tv_sign_in_days, 2);
        viewIdMap.put(R.id.rv_sign_in, 3);
        viewIdMap.put(R.id.tv_accumulation, 4);
        viewIdMap.put(R.id.sign_in_progress, 5);
        viewIdMap.put(R.id.layout_sign_in, 6);
        viewIdMap.put(R.id.tv_sign_in, 7);
        viewIdMap.put(R.id.progress_wheel, 8);
        viewIdMap.put(R.id.iv_bg, 9);
        viewIdMap.put(R.id.iv_close, 10);
    }

    public DailySignInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 11 slots: the root at 0 plus the ten mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 11, sIncludes, viewIdMap));
    }

    private DailySignInDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objectArr) {
        // Trace of the text views: slot 4 (tv_accumulation) becomes accumulationText, slot 7
        // (tv_sign_in) becomes signInDaysText and slot 2 (tv_sign_in_days) becomes signInText.
        // This follows from the parent assigning its last three TextView arguments in that order.
        super(bindingComponent, view, 0, (RoundedConstraintLayout) objectArr[1], (ImageView) objectArr[9], (ImageView) objectArr[10], (RelativeLayout) objectArr[6], (ProgressWheel) objectArr[8], (RecyclerView) objectArr[3], (SignTaskProgressView) objectArr[5], (TextView) objectArr[4], (TextView) objectArr[7], (TextView) objectArr[2]);
        this.rootLayout = (RelativeLayout) objectArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after every field is set, so the binding starts out pending.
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
            // Read under the same lock that invalidateAll() and executeBindings() use to write.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // If the proxy reports isSupported, nothing is marked pending and requestRebind() is skipped.
        if (PatchProxy.proxy(new Object[0], this, redirector8, false, 4162).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind() schedules a later executeBindings(), which resets the flags to 0.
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
        // No observed fields were registered (the 0 passed to super), so no change triggers a
        // rebind.
        return false;
    }
}
