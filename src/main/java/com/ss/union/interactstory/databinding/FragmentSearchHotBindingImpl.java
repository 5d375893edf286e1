/*
 * Concrete binding for the search hot layout, whose root is the RecyclerView, so mapBindings
 * yields a single slot and there are no includes, ids, variables or observed fields. The
 * dirty-flag word only records whether a bind is due, and executeBindings clears it without
 * binding anything else.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class FragmentSearchHotBindingImpl extends FragmentSearchHotBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null tables mean mapBindings maps only the root, into a one-entry array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Non-zero means a bind is pending; invalidateAll stores 1 and each pass resets it to 0.
     */
    private long mDirtyFlags;

    public FragmentSearchHotBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 1, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Clearing under the lock keeps a concurrent invalidateAll from being lost halfway.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Reports pending work only from this binding's own flags, as it has no includes.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4484).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // requestRebind follows the flag update, so the scheduled pass sees the flag set.
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No observed fields exist, so every field change is ignored.
        return false;
    }

    private FragmentSearchHotBindingImpl(@Nullable DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // With 0 observed fields, objArr[0] is the root RecyclerView. Clearing its tag and calling
        // setRootTag lets the binding be found from the root view, and invalidateAll schedules the
        // first bind.
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[0]);
        this.mDirtyFlags = -1L;
        this.recyclerView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
