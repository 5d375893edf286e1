/*
 * Binds the loading layout, which declares no variables. mapBindings fills a three-slot array
 * using the static id table, and the private constructor passes those views, including the root,
 * up to LoadingBinding. A dirty flag records pending work: invalidateAll sets it,
 * hasPendingBindings reads it, and executeBindings clears it without touching any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class LoadingBindingImpl extends LoadingBinding  {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * progress_wheel is slot 1 and loading_tv slot 2. Slot 0 holds the root, which is passed to
     * the superclass as its rootLayout field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_wheel, 1);
        sViewsWithIds.put(R.id.loading_tv, 2);
    }

    public LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (com.ss.union.interactstory.ui.ProgressWheel) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        
        // rootLayout can be used here because the super constructor has already stored bindings[0]
        // in it.
        this.rootLayout .setTag(null);
        
        
        setRootTag(root);
        
        // Runs after setRootTag, so the first scheduled rebind belongs to a binding already
        // attached to its root view.
        invalidateAll();
        
    }
    
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4871).isSupported) {
            return;
        }synchronized(this) {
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
        // Reports true from construction until executeBindings has cleared the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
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
        
        
        // Clearing the flag under the lock is the whole pass; there are no expressions to
        // evaluate.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
