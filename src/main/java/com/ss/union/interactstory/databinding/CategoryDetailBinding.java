/*
 * Binds a layout rooted at a ConstraintLayout by handing eight child views, found by id, to
 * ContentBaseBinding as typed references. The public constructor asks mapBindings for nine slots:
 * slot 0 is the root and slots 1 to 8 are the ids set in the static block. The private constructor
 * then casts each slot and marks the binding dirty. With no variables and no observed fields,
 * invalidateAll() and executeBindings() only move dirtyFlags between 1 and 0, and
 * hasPendingBindings() reports which of the two it holds.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.widget.TitleBar;

/**
 * Binding with no includes and no observed fields. The local field count is 0, onFieldChange
 * always returns false, and executeBindings() only clears the flags.
 */
public class CategoryDetailBinding extends ContentBaseBinding {
    /**
     * Hook consulted by invalidateAll(); when PatchProxy reports the call as supported, that
     * method returns before any flag changes.
     */
    public static ChangeQuickRedirect patchRedirect;
    
    private static final ViewDataBinding.IncludedLayouts viewIncludes = null;
    private final ConstraintLayout rootLayout;
    /**
     * Maps each view id to its slot in the array mapBindings returns; these slot numbers decide
     * which index the private constructor reads for each view.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Starts with all bits set; the constructor's invalidateAll() replaces it with 1.
     */
    private long dirtyFlags = -1L;

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4312).isSupported) {
            return;
        }
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        // Unlike invalidateAll(), this method runs no patch proxy check, so the answer comes only from the
        // flags.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int fieldId) {
        return false;
    }

    static {
        viewIdMap.put(R.id.title_bar, 1);
        viewIdMap.put(R.id.tv_search, 2);
        viewIdMap.put(R.id.category_Recycler, 3);
        viewIdMap.put(R.id.detail_content, 4);
        viewIdMap.put(R.id.detail_Recycler, 5);
        viewIdMap.put(R.id.detail_footer, 6);
        viewIdMap.put(R.id.error_view, 7);
        viewIdMap.put(R.id.loading_view, 8);
    }

    public CategoryDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, viewIncludes, viewIdMap));
    }

    private CategoryDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count; bindings[4], the detail_content view, becomes the base
        // class's refreshLayout, and bindings[3], category_Recycler, its recyclerView.
        super(bindingComponent, root, 0, (RecyclerView) bindings[3],

                (SmartRefreshLayout) bindings[4],  (ISRefreshFooter) bindings[6],
                (RecyclerView) bindings[5],  (CommonErrorView) bindings[7],
                (CommonLoadingView) bindings[8],  (TitleBar) bindings[1],
                (AppCompatTextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings read to place the root view in slot 0.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            long j = this.dirtyFlags;
            this.dirtyFlags = 0;
            return;
        }
    }
}
