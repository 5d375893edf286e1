/*
 * Builds the progress overlay binding from a view tree; it has no variables. The root
 * RelativeLayout is stored in the inherited container field instead of a private one, and the
 * constructor clears that root's tag before calling invalidateAll. invalidateAll sets dirtyFlags
 * to 1 and requests a rebind, and executeBindings only zeroes the flags, so hasPendingBindings is
 * true until then.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ProgressWheel;

public class ProgressBindingImpl extends ProgressBinding {
    public static ChangeQuickRedirect redirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.progress_wheel, 1);
    }

    public ProgressBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 2 slots: root at 0 and progress_wheel at 1.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, includedLayouts, sViewsWithIds));
    }

    private ProgressBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 must be a RelativeLayout and slot 1 a ProgressWheel, otherwise the casts throw.
        super(bindingComponent, view, 0, (RelativeLayout) bindings[0], (ProgressWheel) bindings[1]);
        // Works only because the super call has already stored slot 0 in container.
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4020).isSupported) {
            synchronized (this) {
                // Skipped when PatchProxy reports isSupported, which leaves the flags at -1.
                this.dirtyFlags = 1;
            }
            requestRebind();
        }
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
        synchronized (this) {
            long dirty = this.dirtyFlags;
            // No view is bound, so zeroing the flags is the whole pass.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
