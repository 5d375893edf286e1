/*
 * Binds the exchange description item layout: a LinearLayout root and one content text view taken
 * from slot 1 of the mapped array. With no variables or expressions, setVariable and onFieldChange
 * always return false. The pass scheduled by invalidateAll does nothing but reset the dirty flag,
 * after which hasPendingBindings returns false.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class ExchangeDescContentBindingImpl extends ExchangeDescContentBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Only accessed under this object's lock.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public static ChangeQuickRedirect quickRedirect34;



    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect34, false, 4596).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the constructor's -1 with a single pending bit.
            this.mDirtyFlags = 1;
        }
        // Schedules the pass; until it runs, hasPendingBindings returns true.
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
            if (this.mDirtyFlags != 0) {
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
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            // Resetting the flags is all a pass does here; no view depends on a variable.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_content takes slot 1; slot 0 is the root found by mapBindings.
        sViewsWithIds.put(R.id.tv_content, 1);
    }

    public ExchangeDescContentBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 slots: root and content text.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private ExchangeDescContentBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (TextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then stores this binding on the inflated
        // view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
