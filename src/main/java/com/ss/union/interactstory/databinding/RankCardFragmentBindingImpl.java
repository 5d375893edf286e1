/*
 * Concrete binding for RankCardFragmentBinding. It maps the layout into a two-slot array: slot 0
 * is the root LinearLayout, kept privately, and slot 1, found through ranking_rv, is passed up as
 * the RecyclerView. The constructor clears the root's tag, attaches the binding to the root and
 * calls invalidateAll. With no variables, executeBindings only resets the dirty flag that
 * hasPendingBindings checks, both under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class RankCardFragmentBindingImpl extends RankCardFragmentBinding {
    public static ChangeQuickRedirect quickRedirect27;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ranking_rv, 1);
    }
    /**
     * Held here because the parent exposes only the RecyclerView; the constructor uses it to clear
     * the root's tag.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootLayout;
    /**
     * Begins at -1 so the binding is pending even if invalidateAll returns early; invalidateAll
     * sets 1 and executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public RankCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RankCardFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A proxy result with isSupported set makes the method return before mDirtyFlags changes
        // or a rebind is requested.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect27, false, 4532).isSupported) {
            return;
        }
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
            requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long localizeFlags;
        synchronized(this) {
            localizeFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
