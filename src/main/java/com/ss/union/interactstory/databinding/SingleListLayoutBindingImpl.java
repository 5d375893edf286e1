/*
 * Binds the refresh list screen layout, mapping a FrameLayout root and six id-mapped views into
 * the fields of BaseRefreshListBinding. No variables are bound. The dirty flags only mark that a
 * first pass is due, and executeBindings clears them without touching any view, leaving callers to
 * drive the views through the fields.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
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

public class SingleListLayoutBindingImpl extends BaseRefreshListBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 6 map by id; slot 0, the root FrameLayout, comes from its binding tag.
        sparseIntArray.put(R.id.refresh_layout, 1);
        sparseIntArray.put(R.id.content_recycler, 2);
        sparseIntArray.put(R.id.refresh_footer, 3);
        sparseIntArray.put(R.id.stateView, 4);
        sparseIntArray.put(R.id.errorView, 5);
        sparseIntArray.put(R.id.loadingView, 6);
    }

    private long mDirtyFlags = -1;

    private final FrameLayout rootLayout;

    public SingleListLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots, 0 through 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private SingleListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (CommonErrorView) bindings[5]
                , (CommonLoadingView) bindings[6]
                , (ISRefreshFooter) bindings[3]
                , (SmartRefreshLayout) bindings[1]
                , (NestedScrollView) bindings[4]
        );
        // Kept privately; the base class has no field for the root.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the flags stay at the -1 set by the field
        // initializer.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4897).isSupported) {
            return;
        }
        synchronized (this) {
            // 0x1 is the only bit, meaning just that a pass is due.
            mDirtyFlags = 0x1L;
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
            // True from construction until the first executeBindings; nothing later sets a bit
            // except another invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags is all the pass does, since no view depends on a variable.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
