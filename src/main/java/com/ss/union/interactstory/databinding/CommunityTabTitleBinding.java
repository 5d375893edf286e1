/*
 * Concrete binding for the tab title layout: a ConstraintLayout root with one TextView, which goes
 * to CommunityTabItemBinding as isTabTitle. The public constructor has mapBindings fill a two-slot
 * array, and the private constructor casts the slots, keeps the root in mboundView0 and triggers
 * the first rebind. With no variables in the layout, mDirtyFlags is the only state. invalidateAll
 * sets it to 1, hasPendingBindings tests it for nonzero and executeBindings resets it to 0, all
 * while holding the instance lock.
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

public class CommunityTabTitleBinding extends CommunityTabItemBinding {

    /**
     * Hook that PatchProxy.proxy consults in invalidateAll. It is separate from the parent class's
     * field of the same name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // is_tab_title takes slot 1 because slot 0 is always the root.
        sViewsWithIds.put(R.id.is_tab_title, 1);
    }
    // views
    private final ConstraintLayout mboundView0;

    /**
     * Starts at -1, which has all bits set, so a new binding reports pending work.
     */
    private long mDirtyFlags = -1L;

    public CommunityTabTitleBinding(DataBindingComponent bindingComponent, View root) {
         // Two slots: the root and the title view.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private CommunityTabTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] becomes isTabTitle in the parent. Zero local fields are observed.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag so that setRootTag can record this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the hook reports isSupported, the method returns without changing the flags or
        // requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4032).isSupported) {
                    return;
                }
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every id is rejected.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The value is nonzero from construction until the first executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. No view is written afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field, because none are observed.
        return false;
    }
}
