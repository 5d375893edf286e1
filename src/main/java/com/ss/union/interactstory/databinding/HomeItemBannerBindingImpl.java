/*
 * Finds the root FrameLayout and the is_home_banner view in one pass of mapBindings. It passes the
 * banner, cast to BannerLayout, to HomeItemBannerBinding and keeps the root in a private field.
 * The layout binds no variables, so dirtyFlags alone tracks whether a rebind is pending.
 * invalidateAll sets it and executeBindings clears it, both under the binding's lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.widget.banner.BannerLayout;

public class HomeItemBannerBindingImpl extends HomeItemBannerBinding {
    /**
     * Static, and passed to PatchProxy.proxy by invalidateAll.
     */
    public static ChangeQuickRedirect quickRedirect18;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.is_home_banner, 1);
    }

    // views
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public HomeItemBannerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private HomeItemBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // If slot 1 is not a BannerLayout, this cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (BannerLayout) bindings[1]
        );
        // Slot 0 is the root and must be a FrameLayout for this cast to succeed.
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the layout tag on the root once mapping no longer needs it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported proxy result skips both setting the flag and requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect18, false, 4395).isSupported) {
            return;
        }
        synchronized (this) {
            // One bit is enough, because hasPendingBindings only tests for non-zero.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Refuses every variable id by returning false.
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
            // Resetting the flags completes a rebind, since no view reads a bound value.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
