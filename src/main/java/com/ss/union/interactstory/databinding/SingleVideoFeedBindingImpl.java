/*
 * Concrete binding for the single-video feed layout, which has several top-level views.
 * mapBindings finds three views by their binding tags, with no id map or includes, and passes them
 * to the superclass as thumbnail and icons. Besides those views, only dirtyFlags is kept: 1 after
 * invalidateAll, and 0 after executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;

public class SingleVideoFeedBindingImpl extends HomeSingleBinding {
    /**
     * Read only in invalidateAll.
     */
    public static ChangeQuickRedirect redirector14;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    /**
     * Applied after the superclass constructor and before invalidateAll; nonzero means pending.
     */
    private long dirtyFlags = -1;

    public SingleVideoFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Three slots collected across every view in roots.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 3, includes, viewIds));
    }

    private SingleVideoFeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the binding root. Slot 0 is the thumbnail, slot 2 firstIcon and slot 1
        // secondIcon, so the icon indices run opposite to the field order.
        super(bindingComponent, roots[0], 0, (SimpleDraweeView) bindings[0], (ImageView) bindings[2], (ImageView) bindings[1]);
        this.thumbnailView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        // Tags each top-level view with this binding so that a lookup from any of them finds it.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, redirector14, false, 4932).isSupported) {
            return;
        }
        synchronized (this) {
            // If the proxy handles the call, this line is skipped and the flags keep their earlier
            // value.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With localFieldCount 0, no observed object exists to report a change.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long backingRecord = this.dirtyFlags;
            // The reset is the only effect of a binding pass here.
            this.dirtyFlags = 0L;
        }
    }
}
