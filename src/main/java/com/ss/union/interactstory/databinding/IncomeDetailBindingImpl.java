/*
 * Binds the income detail layout, whose root is a LinearLayout, to the view fields of
 * IncomeDetailBinding. Construction maps the views by id into six slots, passes them to the
 * superclass, tags the root and marks the binding dirty. The remaining methods only manage that
 * dirty state, because the layout accepts no variables and observes no fields.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class IncomeDetailBindingImpl extends IncomeDetailBinding   {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // binding index of each view with an id
    static {
        viewsWithIds.put(R.id.detail_title_bar, 1);
        viewsWithIds.put(R.id.refresh_layout, 2);
        viewsWithIds.put(R.id.is_income_detail_rv, 3);
        viewsWithIds.put(R.id.is_detail_loading, 4);
        viewsWithIds.put(R.id.is_detail_error, 5);
    }

    // views
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public IncomeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: slot 0 for the root plus slots 1 to 5 from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
    }
    private IncomeDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: slot 5 (is_detail_error) is the second
        // view argument, and slot 2 (refresh_layout) is the last.
        super(bindingComponent, root, 0
            , (com.ss.union.widget.TitleBar) bindings[1]
            , (com.ss.union.interactstory.ui.CommonErrorView) bindings[5]
            , (com.ss.union.interactstory.ui.CommonLoadingView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A supported hotfix proxy result makes the method return early with the flags unchanged.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3804).isSupported) {
            return;
        }

        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, telling callers the variable was not taken.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and zeroes the flags under the lock; no views are updated here.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
