/*
 * Builds the header binding from a view tree. The constructor casts slots 1 and 2 to the back icon
 * and title, clears the root tag and calls invalidateAll. The layout has no variables, so
 * invalidateAll only sets dirtyFlags to 1 and requests a rebind, and executeBindings just clears
 * the flag without touching any view. hasPendingBindings therefore reports true from construction
 * until the first executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CommonHeaderBindingImpl extends CommonHeaderBinding {
    public static ChangeQuickRedirect redirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.is_common_header_back_iv, 1);
        sViewsWithIds.put(R.id.is_common_header_title, 2);
    }

    public CommonHeaderBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 3 slots: root 0 plus the two ids mapped above.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includedLayouts, sViewsWithIds));
    }

    private CommonHeaderBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 1 is cast to ImageView and slot 2 to TextView; these must agree with sViewsWithIds.
        super(bindingComponent, view, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, redirect, false, 4016).isSupported) {
            synchronized (this) {
                // Only one bit is used. If PatchProxy reports isSupported, the flags stay at their
                // initial -1, which still counts as pending.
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
            // The local copy is never used; clearing the flag is the whole effect, and it ends the
            // pending state.
            long dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
