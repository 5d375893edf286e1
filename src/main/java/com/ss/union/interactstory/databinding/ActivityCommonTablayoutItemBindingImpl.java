/*
 * Binds a tab item layout with a ConstraintLayout root and two views found by id, a title text and
 * an indicator, and binds no data to them. The public constructor has mapBindings collect the
 * views into a three-slot array. The private constructor then hands slots 2 and 1 to the parent
 * and keeps slot 0 as the root. Construction ends in invalidateAll(), which sets mDirtyFlags to 1
 * and calls requestRebind(). The later executeBindings() only resets the flags to 0, so
 * hasPendingBindings() then returns false.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class ActivityCommonTablayoutItemBindingImpl extends MediumTextBaseBinding {
    public static ChangeQuickRedirect redirector;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the root,
     * so the mapped slots start at 1.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Any nonzero value means pending. The starting -1 keeps hasPendingBindings() true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1;
    private final ConstraintLayout rootLayout;

    static {
        viewIdMap.put(R.id.is_search_tab_title, 1);
        viewIdMap.put(R.id.is_search_item_indicator, 2);
    }

    public ActivityCommonTablayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Size 3 is one past the highest slot in viewIdMap (2), so the array holds the root plus
        // both mapped views.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, sIncludes, viewIdMap));
    }

    private ActivityCommonTablayoutItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The 0 is the count of observed fields, which matches onFieldChange() returning false.
        // Slot 2 (the indicator) goes in as a plain View and slot 1 (the title) as a
        // MediumTextView, in the order the parent constructor takes them.
        super(bindingComponent, view, 0, (View) objArr[2], (MediumTextView) objArr[1]);
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The lock matters because Java does not guarantee that a long write is atomic without
            // it.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        // If the proxy reports isSupported, the flags stay unchanged and requestRebind() is not called.
        if (PatchProxy.proxy(new Object[0], this, redirector, false, 3736).isSupported) {
            return;
        }
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // requestRebind() schedules a later executeBindings(), which resets the flag set just
        // above to 0.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localId, Object value, int fieldId) {
        return false;
    }
}
