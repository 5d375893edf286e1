/*
 * Binds the post detail layout, which has no variables. The root (index 0) is the FrameLayout
 * passed as fragmentContainer, and the view with id is_fragment_rv (index 1) is the RelativeLayout
 * passed as rootLayout. invalidateAll() sets the dirty bits and executeBindings() clears them
 * without touching any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class PostDetailBindingImpl extends PostDetailBinding {
    public static ChangeQuickRedirect redirector3 = null;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * -1 keeps hasPendingBindings() true until invalidateAll() in the constructor sets the value
     * to 1.
     */
    private long dirtyFlags = -1;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only one view is looked up by id; index 1 matches the array size of 2 passed to
        // mapBindings().
        sparseIntArray.put(R.id.is_fragment_rv, 1);
    }

    public PostDetailBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    private PostDetailBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RelativeLayout) bindings[1], (FrameLayout) bindings[0]);
        // fragmentContainer is the root view here, so this clears the root's layout tag before
        // setRootTag() attaches the binding.
        this.fragmentContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy.proxy reports isSupported, the bits are left as they were and no rebind
        // is requested.
        if (!PatchProxy.proxy(new Object[0], this, redirector3, false, 3837).isSupported) {
            synchronized (this) {
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Zeroing the bits under the lock is the whole pass. After it, hasPendingBindings()
        // returns false until invalidateAll() runs again.
        synchronized (this) {
            long flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
