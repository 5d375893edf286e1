/*
 * Concrete binding for the profile books layout. mapBindings collects seven slots, and the private
 * constructor casts them into the parent's fields while keeping the two container views privately.
 * One dirty-flag word tracks pending work. The layout has no variables, so binding passes only
 * clear the flags and run the included network-error binding, and invalidation, pending checks and
 * lifecycle owners are forwarded to that include as well. A change reported by the include comes
 * back through onFieldChange and sets a dirty bit.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ProgressWheel;

public class FragmentProfileBooksBindingImpl extends FragmentProfileBooksBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The network-error layout is included under slot 1, the RelativeLayout, and its binding fills
     * slot 2 of the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps the content, list, footer and loading wheel ids to slots 3 through 6, which the private
     * constructor casts in that order of slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Holds slot 1, the RelativeLayout; only its tag is touched here.
     */
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Holds slot 0, the root NestedScrollView.
     */
    @NonNull
    private final NestedScrollView mboundView1;

    /**
     * Bit 1 marks a change in the network-error include and 2 is the full-invalidation value; for
     * example, an include change after invalidateAll gives 2 | 1 = 3.
     */
    private long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(1, new String[]{"is_network_error_layout"}, new int[]{2}, new int[]{R.layout.is_network_error_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.layout_content, 3);
        sparseIntArray.put(R.id.rv_books, 4);
        sparseIntArray.put(R.id.tv_footer, 5);
        sparseIntArray.put(R.id.loading_wheel, 6);
    }

    public FragmentProfileBooksBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings must run before the private constructor, which only casts its 7 entries.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4476).isSupported) {
            return;
        }
        // Read and clear happen under the lock, so a concurrently set bit is not lost between
        // them.
        synchronized (this) {
            long j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The only work is running the included binding, since this layout binds no variables.
        executeBindingsOn(this.networkErrorLayout);
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        PatchProxyResult of = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4475);
        if (of.isSupported) {
            return ((Boolean) of.result).booleanValue();
        }
        // Reports pending work when any own bit is set, or when the include has work of its own.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4474).isSupported) {
            return;
        }
        synchronized (this) {
            // Assigning 2 overwrites earlier bits; the include is then invalidated, so the rebind
            // requested last finds it dirty too.
            this.mDirtyFlags = 2L;
        }
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 4472).isSupported) {
            return;
        }
        // Forwarding after the superclass keeps the include on the same lifecycle owner as this
        // binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    private FragmentProfileBooksBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 1 is the count of observed local fields, matching field id 0 in onFieldChange.
        // objArr[2] is the include binding and objArr[3] to objArr[6] are the id-mapped views.
        super(dataBindingComponent, view, 1, (LinearLayout) objArr[3], (NetworkErrorBinding) objArr[2], (ProgressWheel) objArr[6], (RecyclerView) objArr[4], (TextView) objArr[5]);
        // -1 sets every bit until invalidateAll, at the end, normally replaces it with 2 and
        // schedules the first bind.
        this.mDirtyFlags = -1L;
        NestedScrollView nestedScrollView = (NestedScrollView) objArr[0];
        this.mboundView1 = nestedScrollView;
        // Tags on the two container views are cleared after mapping, and setRootTag then stores
        // this binding on the root view.
        nestedScrollView.setTag(null);
        RelativeLayout relativeLayout = (RelativeLayout) objArr[1];
        this.mboundView0 = relativeLayout;
        relativeLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        PatchProxyResult of = PatchProxy.proxy(new Object[]{Integer.valueOf(i2), obj, Integer.valueOf(i3)}, this, changeQuickRedirect, false, 4473);
        if (of.isSupported) {
            return ((Boolean) of.result).booleanValue();
        }
        // Only field id 0, the network-error include, is handled; other ids return false.
        if (i2 != 0) {
            return false;
        }
        return onNetworkErrorChanged((NetworkErrorBinding) obj, i3);
    }

    /**
     * Sets bit 1 and returns true only for property id 0, which data binding uses for a
     * whole-object change; other property ids return false.
     */
    private boolean onNetworkErrorChanged(NetworkErrorBinding networkErrorBinding, int i2) {
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
