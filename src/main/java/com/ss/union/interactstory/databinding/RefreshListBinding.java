/*
 * Concrete binding for the refreshable list layout. It maps nine slots, with the root LinearLayout
 * in slot 0 and eight views found by id in slots 1 to 8, and passes them to the base class. It
 * keeps a single dirty flag. There are no variables, observed fields or includes, so invalidateAll
 * only sets the flag and requests a rebind, executeBindings only clears it, and hasPendingBindings
 * reports whether it is non-zero.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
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

public class RefreshListBinding extends RefreshListBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers decide which cast each view receives in the private constructor; for
        // example, slot 1 becomes hideTipsTv and slot 6 becomes resultHideTipsTv.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.is_hide_tips, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.content_recycler, 3);
        sViewsWithIds.put(R.id.refresh_footer, 4);
        sViewsWithIds.put(R.id.stateView, 5);
        sViewsWithIds.put(R.id.is_result_hide_tips, 6);
        sViewsWithIds.put(R.id.errorView, 7);
        sViewsWithIds.put(R.id.loadingView, 8);
    }

    // views
    @androidx.annotation.NonNull
    private final LinearLayout mBoundView0;

    public RefreshListBinding(@androidx.annotation.NonNull DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Nine slots, one more than the highest id slot, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[3]
                , (CommonErrorView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[6]
                , (CommonLoadingView) bindings[8]
                , (ISRefreshFooter) bindings[4]
                , (SmartRefreshLayout) bindings[2]
                , (NestedScrollView) bindings[5]
        );
        this.mBoundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag after the root has been located.
        this.mBoundView0.setTag(null);
        setRootTag(root);
        // Replaces the -1 set by the field initializer with 1, unless PatchProxy short-circuits
        // invalidateAll.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4837).isSupported) {
            return;
        }
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is rejected, so no data can be set through this path.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Unlike invalidateAll, this path makes no PatchProxy check; the pass only ends the
        // pending state.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = -1L;

    public static ChangeQuickRedirect patchRedirect;
}
