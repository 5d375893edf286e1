package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.ui.NiceImageView;

/**
 * Binds a layout whose root is a NiceImageView and which has no mapped child IDs.
 */
public class TipsBeAuthorBindingImpl extends TipsBeAuthorBinding {
    public static ChangeQuickRedirect patchRedirect18;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * null because no child view IDs are mapped. Only the root occupies a slot.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    private final NiceImageView imageView;

    /**
     * Set to all bits, so hasPendingBindings() is true until executeBindings() runs.
     */
    private long mDirtyFlags = -1L;

    public TipsBeAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 1 is just the root slot 0, since sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TipsBeAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.imageView = (NiceImageView) bindings[0];
        this.imageView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // a loaded hotfix patch may take over this call
        if (PatchProxy.proxy(new Object[0], this, patchRedirect18, false, 4072).isSupported) {
            return;
        }
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings() returning true.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the clear share one lock, so a concurrent invalidateAll() is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int viewModelFieldId) {
        return false;
    }
}
