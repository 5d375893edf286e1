/*
 * Concrete binding for the ranking screen. It maps five slots, with the network error layout
 * included into slot 1 of the root FrameLayout, and passes the views to the base class. With no
 * variables, its binding work is cascading to the include: invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each reach the network error binding as well as this one.
 * A change reported by the include arrives through onFieldChange as local field 0 and sets bit
 * 0x1; a full invalidation uses bit 0x2. Each override except setVariable first offers the call to
 * PatchProxy and returns early if it is reported as supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISMaterialHeader;

public class RankingBinding extends RankingBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots: slot 0 is the root, slot 1 the include, and slots 2 to 4 the views found by
        // id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0
                , new String[]{"is_network_error_layout"}
                , new int[]{1}
                , new int[]{R.layout.is_network_error_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.refresh_header, 3);
        sViewsWithIds.put(R.id.ranking_rv, 4);
    }

    // views
    @androidx.annotation.NonNull
    private final FrameLayout mboundView0;

    public RankingBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private RankingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single case that onFieldChange handles.
        super(bindingComponent, root, 1
                , (NetworkErrorBinding) bindings[1]
                , (RecyclerView) bindings[4]
                , (ISMaterialHeader) bindings[3]
                , (SmartRefreshLayout) bindings[2]
        );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already set the flags to -1 by this point; this call replaces
        // them with 2 unless PatchProxy short-circuits it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4843).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // Also invalidates the include, so the next executeBindingsOn rebinds it.
        this.networkErrorLayout.invalidateAll();
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4844);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending include keeps this binding pending even when its own flags are zero.
        if (networkErrorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@androidx.annotation.Nullable LifecycleOwner lifecycleOwner) {
        if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 4841).isSupported) {
            return;
        }
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the include observes with the same lifecycle.
        this.networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 4842);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        switch (localFieldId) {
            case 0:
                return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeNetworkErrorLayout(NetworkErrorBinding networkErrorLayout, int fieldId) {
        // Only fieldId 0 sets the bit and reports the change as handled.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4845).isSupported) {
            return;
        }
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is bound; flushing the include is the whole pass.
        executeBindingsOn(this.networkErrorLayout);
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public static ChangeQuickRedirect patchRedirect;
}
