/*
 * Binds the book card item layout, which declares no variables. A static id table places each view
 * in a slot of the array that mapBindings fills, and the private constructor casts those slots
 * into the ItemBookCardBinding fields. A single dirty flag tracks whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings reports it, and executeBindings only clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class ItemBookCardBindingImpl extends ItemBookCardBinding  {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is reserved for the root LinearLayout. For example desc_tv is slot 4, so bindings[4]
     * becomes descTv, the first view argument of the super call, because arguments follow the
     * superclass parameter order, not slot order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_iv, 1);
        sViewsWithIds.put(R.id.num_tv, 2);
        sViewsWithIds.put(R.id.name_tv, 3);
        sViewsWithIds.put(R.id.desc_tv, 4);
        sViewsWithIds.put(R.id.tag_fl, 5);
    }

    private final LinearLayout rootLayout;

    public ItemBookCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The size 6 holds the root in slot 0 plus the five mapped views in slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.ss.union.interactstory.ui.FlowLayout) bindings[5]
            );
        
        this.rootLayout  = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then attaches this binding to
        // the root view for later lookup.
        this.rootLayout .setTag(null);
        
        
        setRootTag(root);
        
        // Overrides the all-ones initial value with 0x1, so hasPendingBindings reports true until
        // the first executeBindings runs.
        invalidateAll();
        
    }
    
    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the method returns before touching the
        // flag or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4849).isSupported) {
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
        
        
        // The flags are swapped to 0 under the lock so a concurrent invalidateAll is either seen
        // here or left pending for the next pass. No view values are set because the layout has no
        // bound expressions.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
