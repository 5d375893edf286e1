/*
 * Binds the update dialog layout, whose RelativeLayout root sits in slot 0. Six views are located
 * through viewIds and passed to the superclass as typed fields. No variables or observed fields
 * exist, so the only moving state is dirtyFlags. invalidateAll sets it to 1 and requests a rebind,
 * and executeBindings resets it to 0, which makes hasPendingBindings false again.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.round2.RoundLinearLayout;

public class UpdateDialogBindingImpl extends UpdateDialogBinding {
    /**
     * Consulted only in invalidateAll.
     */
    public static ChangeQuickRedirect redirector12;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps six view ids to slots 1 through 6; the static block fills it before any instance is
     * built.
     */
    private static final SparseIntArray viewIds;
    /**
     * Given -1 in the constructor body after super returns, so the binding reads as pending from
     * the start.
     */
    private long dirtyFlags;
    private final RelativeLayout root;

    public UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Seven slots: the root in slot 0 plus the six id-mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 7, includes, viewIds));
    }

    private UpdateDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The argument order follows the superclass constructor. Channel name is slot 3, close is
        // 6, confirm is 5, content is 4, the frame is 1 and the round layout is 2, matching the id
        // map below.
        super(bindingComponent, view, 0, (TextView) bindings[3], (ImageView) bindings[6], (TextView) bindings[5], (TextView) bindings[4], (FrameLayout) bindings[1], (RoundLinearLayout) bindings[2]);
        this.dirtyFlags = -1L;
        this.root = (RelativeLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, redirector12, false, 4920).isSupported) {
            return;
        }
        synchronized (this) {
            // Overwrites any earlier value with the single invalidation bit.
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
        // localFieldCount is 0, so no observed field ever triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long backingRecord = this.dirtyFlags;
            // The reset is done under the lock shared with invalidateAll and hasPendingBindings.
            this.dirtyFlags = 0L;
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIds = sparseIntArray;
        // The ids run in slot order. Adding a view means choosing the next free slot and raising
        // the count passed to mapBindings.
        sparseIntArray.put(R.id.is_update_root, 1);
        viewIds.put(R.id.root_view, 2);
        viewIds.put(R.id.is_channel_name, 3);
        viewIds.put(R.id.is_update_content, 4);
        viewIds.put(R.id.is_update_confirm, 5);
        viewIds.put(R.id.is_update_close, 6);
    }
}
