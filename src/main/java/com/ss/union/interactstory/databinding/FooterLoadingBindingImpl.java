/*
 * Binds the loading footer layout, which declares no variables. The static id table tells
 * mapBindings which array slot each view goes into, and the constructor hands those views up to
 * FooterLoadingBinding. The dirty flag is the only state: invalidateAll sets it and requests a
 * rebind, hasPendingBindings reports it, and executeBindings clears it, since no view depends on
 * data.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class FooterLoadingBindingImpl extends FooterLoadingBinding  {

    public static ChangeQuickRedirect quickRedirect;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slot 0 left for the root. For
     * example R.id.progress_wheel maps to 2, so bindings[2] is the value cast to ProgressWheel in
     * the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_footer_above_line, 1);
        sViewsWithIds.put(R.id.progress_wheel, 2);
        sViewsWithIds.put(R.id.loading_tv, 3);
        sViewsWithIds.put(R.id.is_footer_bottom_line, 4);
    }

    private final LinearLayout rootLayout;

    public FooterLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 5 must cover the highest slot in sViewsWithIds (4) plus the root in slot
        // 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FooterLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.ss.union.interactstory.ui.ProgressWheel) bindings[2]
            );
        
        this.rootLayout  = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once the views are mapped. setRootTag then records this binding on
        // the root view so the binding can be found again from that view.
        this.rootLayout .setTag(null);
        
        
        setRootTag(root);
        
        // The field initializer has already set every dirty bit by this point. invalidateAll
        // narrows that to 0x1 and schedules the first rebind, unless PatchProxy takes over the
        // call.
        invalidateAll();
        
    }
    
    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4867).isSupported) {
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
        // Reads the flag under the same lock that invalidateAll and executeBindings write it
        // under, so a flag set on another thread is seen.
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
        
        
        // The flags are taken and reset under the lock, so a rebind requested during this call is
        // not lost. The layout binds no expressions, so clearing the flags is all the work there
        // is.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

}
