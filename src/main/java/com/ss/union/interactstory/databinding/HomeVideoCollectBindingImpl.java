/*
 * Concrete binding for a layout with several top-level views and no variables. mapBindings locates
 * its four views by their binding tags alone, since there is neither an includes table nor an id
 * map. dirtyFlags is the only state: invalidateAll sets it to 1, and executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;

public class HomeVideoCollectBindingImpl extends HomeCollectBinding {
    /**
     * Consulted only by invalidateAll.
     */
    public static ChangeQuickRedirect redirector13;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds = null;
    /**
     * The initializer runs after the superclass constructor returns. The nonzero value counts as
     * pending until executeBindings clears it.
     */
    private long dirtyFlags = -1;
    /**
     * Slot 1 of the bindings array.
     */
    private final View rootView;

    public HomeVideoCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        // Four slots, filled from all roots in the array.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includes, viewIds));
    }

    private HomeVideoCollectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] serves as the binding's root. Slot 0 is the thumbnail, slot 3 is firstIcon and
        // slot 2 is secondIcon; the reversed icon order must match the tags in the layout.
        super(bindingComponent, roots[0], 0, (SimpleDraweeView) bindings[0], (ImageView) bindings[3], (ImageView) bindings[2]);
        this.thumbnailView.setTag(null);
        this.firstIcon.setTag(null);
        this.secondIcon.setTag(null);
        this.rootView = (View) bindings[1];
        this.rootView.setTag(null);
        // Tags every top-level view, not just the first, with this binding.
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, redirector13, false, 4928).isSupported) {
            return;
        }
        synchronized (this) {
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
        // localFieldCount is 0, so nothing is observed and this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings report false until the next
            // invalidateAll.
            long backingRecord = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
    }
}
