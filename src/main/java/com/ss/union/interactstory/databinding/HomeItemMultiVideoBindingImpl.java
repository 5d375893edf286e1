/*
 * Binds the multi-video layout, whose only mapped view is its root, a HomeVideoCollectCard held in
 * a private field. sViewsWithIds is null, so mapBindings fills only slot 0. No variables exist, so
 * invalidateAll, hasPendingBindings and executeBindings only set, test and clear dirtyFlags under
 * the binding's lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.home.widget.HomeVideoCollectCard;

public class HomeItemMultiVideoBindingImpl extends HomeItemMultiVideoBinding {
    /**
     * Static, and passed to PatchProxy.proxy by invalidateAll.
     */
    public static ChangeQuickRedirect quickRedirect19;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final HomeVideoCollectCard collectCard;

    /**
     * All bits set, so the binding reports pending bindings from construction.
     */
    private long dirtyFlags = -1L;

    public HomeItemMultiVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private HomeItemMultiVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the root, the count and the component go to the parent, because the parent declares
        // no view fields.
        super(bindingComponent, root, 0
        );
        // The layout's root must be a HomeVideoCollectCard, or this cast throws
        // ClassCastException.
        this.collectCard = (HomeVideoCollectCard) bindings[0];
        // Clears the root's layout tag once mapping is done.
        this.collectCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the proxy reports the call as supported, dirtyFlags stays as it was and no rebind
        // is requested.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect19, false, 4399).isSupported) {
            return;
        }
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false, so no variable is ever stored.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind for this layout.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
