/*
 * Concrete update log binding over a RoundedConstraintLayout root: three views are found by id and
 * passed to UpdateLogDialogBinding, and no values are bound. mapBindings returns four slots, and
 * the private constructor routes slot 2 to changelogList, slot 3 to okText and slot 1 to
 * titleText. Pending state starts nonzero. invalidateAll() sets it to 1 and requests a rebind, and
 * executeBindings() resets it to 0.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public class UpdateLogDialogBindingImpl extends UpdateLogDialogBinding {
    public static ChangeQuickRedirect redirector10;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    private final RoundedConstraintLayout rootLayout;
    /**
     * Any nonzero value is pending. The starting -1 holds until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;

    static {
        viewIdMap.put(R.id.tv_title, 1);
        viewIdMap.put(R.id.rv_changelog, 2);
        viewIdMap.put(R.id.tv_ok, 3);
    }

    public UpdateLogDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // 4 slots: the root at 0 plus tv_title, rv_changelog and tv_ok at 1 to 3.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 4, sIncludes, viewIdMap));
    }

    private UpdateLogDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        super(bindingComponent, view, 0, (RecyclerView) objArr[2], (TextView) objArr[3], (MediumTextView) objArr[1]);
        this.rootLayout = (RoundedConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Runs after all fields are set, leaving the binding pending until the first
        // executeBindings().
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
            // Locked read, matching the locked writes in invalidateAll() and executeBindings().
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // If the proxy reports isSupported, nothing is marked pending and requestRebind() is not called.
        if (PatchProxy.proxy(new Object[0], this, redirector10, false, 4170).isSupported) {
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
        // The 0 observed fields passed to super leave nothing to react to, so every change is
        // ignored.
        return false;
    }
}
