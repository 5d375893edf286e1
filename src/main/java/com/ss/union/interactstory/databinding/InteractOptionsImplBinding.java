/*
 * Binds a layout that can have several top-level views and exposes its RecyclerView as
 * optionsList, with no variables. The public constructor maps bindings across the whole roots
 * array into one slot. The private constructor uses roots[0] as the binding's root, clears the
 * list's tag, tags every root with this binding and schedules a pass.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class InteractOptionsImplBinding extends InteractOptionsBinding {
    public static ChangeQuickRedirect patchRedirect;
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;

    public InteractOptionsImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // One slot, index 0, which becomes optionsList.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 1, sIncludes, sViewsWithIds));
    }

    private InteractOptionsImplBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        super(bindingComponent, roots[0], 0, (RecyclerView) bindings[0]);
        this.optionsList.setTag((Object)null);
        this.setRootTag(roots);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.proxy reports isSupported, nothing here runs and the flag keeps its
        // prior value.
        if (!PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4703).isSupported) {
            synchronized(this) {
                this.mDirtyFlags = 1L;
            }

            this.requestRebind();
        }
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
