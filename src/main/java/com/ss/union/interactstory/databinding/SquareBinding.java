/*
 * Binds the square screen layout, mapping a FrameLayout root and thirteen id-mapped views into the
 * fields of BaseSquareBinding. The views include a refresh layout, an app bar with a tab row, a
 * banner and a sort control, a view pager, and error and loading views. No variables are bound, so
 * the only dirty bit records that a first pass is due. executeBindings clears that bit without
 * touching any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.interactstory.widget.banner.BannerLayout;

public class SquareBinding extends BaseSquareBinding {
    public static ChangeQuickRedirect quickRedirect;
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Slots 1 to 13 map by id; slot 0, the root FrameLayout, is found from its binding tag and
        // is absent here.
        sparseIntArray.put(R.id.refresh_layout, 1);
        sparseIntArray.put(R.id.root_view, 2);
        sparseIntArray.put(R.id.square_appbar, 3);
        sparseIntArray.put(R.id.square_tab_banner_parent, 4);
        sparseIntArray.put(R.id.square_tab_banner, 5);
        sparseIntArray.put(R.id.square_tab, 6);
        sparseIntArray.put(R.id.square_sort_ll, 7);
        sparseIntArray.put(R.id.square_sort_desc, 8);
        sparseIntArray.put(R.id.square_sort_iv, 9);
        sparseIntArray.put(R.id.line, 10);
        sparseIntArray.put(R.id.square_vp, 11);
        sparseIntArray.put(R.id.errorView, 12);
        sparseIntArray.put(R.id.loadingView, 13);
    }

    private long mDirtyFlags = -1;

    private final FrameLayout rootLayout;

    public SquareBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots, 0 through 13, one more than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private SquareBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to BaseSquareBinding by position, not in slot order; the casts must keep this
        // exact sequence or a view fails the cast or lands in the wrong field.
        super(bindingComponent, root, 0
                , (CommonErrorView) bindings[12]
                , (View) bindings[10]
                , (CommonLoadingView) bindings[13]
                , (SmartRefreshLayout) bindings[1]
                , (CoordinatorLayout) bindings[2]
                , (AppBarLayout) bindings[3]
                , (TextView) bindings[8]
                , (AppCompatImageView) bindings[9]
                , (LinearLayout) bindings[7]
                , (TabLayout) bindings[6]
                , (BannerLayout) bindings[5]
                , (RoundedConstraintLayout) bindings[4]
                , (ViewPager) bindings[11]
        );
        // The root is held here because the base class constructor takes no root field.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties the binding to its root view so the library can retrieve it from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When PatchProxy reports the call as supported, the method returns early and the flags
        // keep every bit from their -1 start.
        if (PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4901).isSupported) {
            return;
        }
        synchronized (this) {
            // Sets the single bit that marks a pass as due; no other bit is ever used.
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
            // True from construction until the first pass; afterwards only another invalidateAll
            // makes it true again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock is the whole pass, since no view depends on a variable.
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
