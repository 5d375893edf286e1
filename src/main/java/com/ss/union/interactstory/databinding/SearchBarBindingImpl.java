/*
 * Binds the search bar layout, which declares no variables. mapBindings fills a four-slot array
 * from the static id table, and the private constructor casts those slots into the
 * SearchBarBinding fields and keeps the root LinearLayout itself. A dirty flag marks pending work:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings clears it without
 * touching the views.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class SearchBarBindingImpl extends SearchBarBinding  {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * is_search_finish maps to slot 3, so bindings[3] becomes searchFinishTv, the first superclass
     * argument. search_input (1) and search_input_clear (2) follow it.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.search_input, 1);
        sViewsWithIds.put(R.id.search_input_clear, 2);
        sViewsWithIds.put(R.id.is_search_finish, 3);
    }

    private final LinearLayout rootLayout;

    public SearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 4 covers the root in slot 0 plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SearchBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        
        this.rootLayout  = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then records this binding on the
        // root view.
        this.rootLayout .setTag(null);
        
        
        setRootTag(root);
        
        // The all-ones initial flags are narrowed to 0x1 and a first rebind is requested, unless
        // PatchProxy takes the call.
        invalidateAll();
        
    }
    
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4875).isSupported) {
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
        // Reads the flag under the lock that guards every write to it.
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
        
        
        // Swapping the flags to 0 under the lock is all this pass does, since the layout binds no
        // expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
