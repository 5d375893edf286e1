/*
 * Concrete binding for the home banner item, with no variables and no includes. mapBindings fills
 * two slots: the root FrameLayout at 0 and the banner image at 1. Both go to the parent class.
 * dirtyFlags only records that a rebind is pending, and executeBindings clears it, because there
 * is nothing to evaluate.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class HomeBannerItemBindingImpl extends HomeBannerItemBinding  {
    // Hotfix redirect hook
    public static ChangeQuickRedirect implPatchRedirect;
    /**
     * Left null because the layout has no include tags.
     */
    private static final ViewDataBinding.IncludedLayouts bindingInfo = null;

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    private long dirtyFlags;

    static {
        viewIdMap.put(R.id.is_home_banner_iv, 1);
    }

    public HomeBannerItemBindingImpl(DataBindingComponent component, View view) {
        // The count 2 covers the root slot and the single mapped image id.
        this(component, view, ViewDataBinding.mapBindings(component, view, 2, bindingInfo, viewIdMap));
    }

    private HomeBannerItemBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (FrameLayout) bindings[0]
                , (SimpleDraweeView) bindings[1]
        );
        // A value of -1 keeps hasPendingBindings true if invalidateAll below is short-circuited by
        // the proxy.
        this.dirtyFlags = -1L;
        // Clears the root view's tag before setRootTag attaches this binding to that view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, implPatchRedirect, false, 4379).isSupported) {
            return;
        }
        synchronized (this) {
            // A single bit is enough because there are no variables or includes that could mark
            // partial changes.
            this.dirtyFlags = 1L;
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
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            // Reading and resetting under one lock keeps a concurrent invalidateAll from being
            // lost.
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
