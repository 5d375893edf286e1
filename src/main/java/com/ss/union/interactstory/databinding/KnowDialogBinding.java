/*
 * Fills ScrollDialogBaseBinding for a dialog layout with a title, scrolling content, top and
 * bottom shadow views and a single button, with no variables. mapBindings fills seven slots, and
 * the constructor passes six of them to the superclass fields in a fixed order. Each rebind just
 * clears the dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class KnowDialogBinding extends ScrollDialogBaseBinding {

    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // The ids take slots 1 to 6, after the root in slot 0.
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.scrollview, 2);
        viewsWithIds.put(R.id.tv_content, 3);
        viewsWithIds.put(R.id.view_top_shadow, 4);
        viewsWithIds.put(R.id.view_bottom_shadow, 5);
        viewsWithIds.put(R.id.btn_iknow, 6);
    }

    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Starts at -1, so every bit is set and the binding reports pending until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public KnowDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    private KnowDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Traced against ScrollDialogBaseBinding: slot 6 (btn_iknow) becomes knowButton, 2
        // scrollView, 3 contentText, 1 titleText, 5 bottomShadow and 4 topShadow.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (com.ss.union.interactstory.ui.ISMaxHeightScrollView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (com.ss.union.widget.MediumTextView) bindings[1]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[4]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4214).isSupported) {
            synchronized (this) {
                // Set to 1 so the rebind requested next has a pending flag to clear.
                mDirtyFlags = 1L;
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The layout has no variables, so there is nothing to bind.
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            // Nothing is bound from data; resetting the flags makes hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

}
