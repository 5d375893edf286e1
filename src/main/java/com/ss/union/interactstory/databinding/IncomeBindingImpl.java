/*
 * Binds the income screen layout to the view fields of IncomeBinding. The constructor maps the
 * layout's views by id into a slot array, hands the slots to the superclass, tags the root and
 * marks everything dirty. invalidateAll, hasPendingBindings and executeBindings then share one
 * dirty-flag word under the object lock. The layout takes no variables and watches no observable
 * fields, so a rebind only clears the flags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class IncomeBindingImpl extends IncomeBinding   {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root layout,
     * which is why the ids start at 1.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    // binding index of each view with an id
    static {
        viewsWithIds.put(R.id.is_title_bar, 1);
        viewsWithIds.put(R.id.scrollview, 2);
        viewsWithIds.put(R.id.is_total, 3);
        viewsWithIds.put(R.id.is_total_value, 4);
        viewsWithIds.put(R.id.is_view, 5);
        viewsWithIds.put(R.id.is_month_income, 6);
        viewsWithIds.put(R.id.is_month_select, 7);
        viewsWithIds.put(R.id.is_month_value, 8);
        viewsWithIds.put(R.id.is_line1, 9);
        viewsWithIds.put(R.id.is_month_source, 10);
        viewsWithIds.put(R.id.is_month, 11);
        viewsWithIds.put(R.id.is_source_ll, 12);
        viewsWithIds.put(R.id.is_line2, 13);
        viewsWithIds.put(R.id.is_month_trend, 14);
        viewsWithIds.put(R.id.line_chart, 15);
        viewsWithIds.put(R.id.stateView, 16);
        viewsWithIds.put(R.id.is_loading, 17);
        viewsWithIds.put(R.id.is_error, 18);
    }

    // views
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to 0x1; zero means nothing is waiting.
     */
    private long dirtyFlags = -1L;

    public IncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The slot count 19 is the root's slot 0 plus the id slots 1 to 18, so every index read in
        // the private constructor fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, includedLayouts, viewsWithIds));
    }
    private IncomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Each slot is cast
        // to the type IncomeBinding expects; for example slot 1 (is_title_bar) becomes titleBar
        // and slot 18 (is_error) becomes errorView.
        super(bindingComponent, root, 0
            , (com.ss.union.interactstory.ui.CommonErrorView) bindings[18]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[13]
            , (com.ss.union.interactstory.ui.CommonLoadingView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (com.ss.union.widget.MediumTextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (com.ss.union.widget.MediumTextView) bindings[10]
            , (com.ss.union.widget.MediumTextView) bindings[14]
            , (com.ss.union.widget.MediumTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (com.ss.union.widget.TitleBar) bindings[1]
            , (com.ss.union.widget.MediumTextView) bindings[3]
            , (com.ss.union.widget.MediumTextView) bindings[4]
            , (android.view.View) bindings[5]
            , (com.ss.union.interactstory.creatorcenter.view.SSLineChart) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root layout's tag before setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the hotfix proxy reports the call as supported, the method returns without touching
        // the flags or requesting a rebind.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 3800).isSupported) {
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
            // Copies and resets the flags under the lock, so a concurrent invalidateAll either
            // lands before this or stays pending for the next pass; afterwards hasPendingBindings
            // reports false.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
