/*
 * Binds the ranking tag layout, which declares no variables. The static id table places the line
 * view and name text in slots 1 and 2 of the array that mapBindings fills, and the constructor
 * passes them to RankingTagViewBinding while keeping the root LinearLayout privately. A single
 * dirty flag records pending work: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class RankingTagViewBindingImpl extends RankingTagViewBinding  {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root. tag_line_view maps to 1 and tag_name_tv to 2, which is also the order of
     * the superclass parameters.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tag_line_view, 1);
        sViewsWithIds.put(R.id.tag_name_tv, 2);
    }

    private final LinearLayout rootLayout;

    public RankingTagViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 3 covers the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RankingTagViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        
        this.rootLayout  = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared once mapping is done, and setRootTag then attaches this
        // binding to the root view.
        this.rootLayout .setTag(null);
        
        
        setRootTag(root);
        
        // Replaces the all-ones initial flags with 0x1 and requests the first rebind, unless
        // PatchProxy handles the call.
        invalidateAll();
        
    }
    
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4863).isSupported) {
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
        // Returns true from construction until the first executeBindings clears the flag.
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
        
        
        // The flags are reset under the lock so a rebind requested meanwhile is not dropped. No
        // views are updated because nothing in the layout is bound.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
