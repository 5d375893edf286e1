/*
 * Concrete binding for an item layout with an image and a name. It has no variables, so its only
 * work is tracking a dirty flag. Construction maps the views into a three-slot array, passes the
 * root itself up as itemLayout, tags the root with this binding and calls invalidateAll(). The
 * requestRebind() inside invalidateAll() eventually runs executeBindings(), which resets the flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class CollegeItemDetailBindingImpl extends CollegeItemDetailBinding {
    public static ChangeQuickRedirect patchRedirect15;

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Example: mapBindings() puts the root in slot 0, is_item_image_iv in slot 1 and
        // is_item_name_title in slot 2, and the constructor below reads them back by these
        // indices.
        sViewsWithIds.put(R.id.is_item_image_iv, 1);
        sViewsWithIds.put(R.id.is_item_name_title, 2);
    }

    /**
     * Starts with all bits set, so hasPendingBindings() returns true before the first
     * executeBindings().
     */
    private long mDirtyFlags = -1L;

    public CollegeItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CollegeItemDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleDraweeView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            );
        // Slot 0 is the root, so the field set by the parent constructor has its tag cleared here.
        // This step has to come after super() has assigned itemLayout.
        this.itemLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // a loaded hotfix patch may take over this call
        if (PatchProxy.proxy(new Object[0], this, patchRedirect15, false, 4060).isSupported) {
            return;
        }
        synchronized(this) {
            // Any nonzero value keeps hasPendingBindings() true until executeBindings() resets the flags.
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
            // The read and the clear happen under one lock, so no concurrent invalidateAll() is lost in
            // between.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int viewModelFieldId) {
        return false;
    }
}
