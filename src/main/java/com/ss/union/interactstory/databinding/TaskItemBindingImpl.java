/*
 * Binds the task row layout on top of DailyTaskItemBinding. It maps a NiceImageView and three text
 * views out of the inflated tree and hands them to that parent in slot order. The layout has no
 * variables or expressions, so setVariable rejects every id and onFieldChange never reacts. A
 * binding pass only clears the dirty flag that invalidateAll set in the constructor.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.NiceImageView;

public class TaskItemBindingImpl extends DailyTaskItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Guarded by this object's lock; hasPendingBindings reports true for any nonzero value.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;
    public static ChangeQuickRedirect quickRedirect;



    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[]{}, this, quickRedirect, false, 4564).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites the constructor's -1 with the single pending bit this layout uses.
            this.mDirtyFlags = 1;
        }
        // Schedules the pass that resets the flag.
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
            // No view is written; clearing the flags is the whole pass, and it ends the pending
            // state.
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // The four ids fill slots 1 to 4 in the order the parent constructor takes them; slot 0 is
        // the ConstraintLayout root.
        sViewsWithIds.put(R.id.iv_task_icon, 1);
        sViewsWithIds.put(R.id.tv_task_name, 2);
        sViewsWithIds.put(R.id.tv_task_reward, 3);
        sViewsWithIds.put(R.id.tv_task_status, 4);
    }

    public TaskItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 5 slots: the root plus the four mapped ids.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    private TaskItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts follow the declared view types: slot 1 must be a NiceImageView and slots 2 to 4
        // TextViews, or construction fails with a ClassCastException.
        super(bindingComponent, view, 0, (NiceImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then attaches this binding to the view.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
