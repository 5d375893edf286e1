/*
 * Binds a 21-view screen layout to the fields of CircleDetailActivityBinding. The views include a
 * refresh layout and its header, an app bar with a collapsing toolbar, an info block, a tab layout
 * with a view pager, error and loading views, and a post button. mapBindings fills the slots in
 * the public constructor, with slot numbers taken from sViewsWithIds. The private constructor then
 * casts each slot to the type the parent's constructor expects, tags the root and schedules a
 * rebind. No variables are declared, so mDirtyFlags is the only state. invalidateAll,
 * hasPendingBindings and executeBindings share it under the instance lock.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CreatorCenterActivityBinding extends CircleDetailActivityBinding {

    /**
     * Static hook for invalidateAll. A result with isSupported set makes that method return early.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The ids are numbered 1 to 20 in the order listed. Slot 0 is kept for the FrameLayout
        // root.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.refresh_header, 2);
        sViewsWithIds.put(R.id.circleBgView, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.toolbar_layout, 5);
        sViewsWithIds.put(R.id.infoLayout, 6);
        sViewsWithIds.put(R.id.followView, 7);
        sViewsWithIds.put(R.id.fictionView, 8);
        sViewsWithIds.put(R.id.nameView, 9);
        sViewsWithIds.put(R.id.heatView, 10);
        sViewsWithIds.put(R.id.introView, 11);
        sViewsWithIds.put(R.id.title_bar, 12);
        sViewsWithIds.put(R.id.tab_layout, 13);
        sViewsWithIds.put(R.id.sortLl, 14);
        sViewsWithIds.put(R.id.sortView, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.view_pager, 17);
        sViewsWithIds.put(R.id.errorView, 18);
        sViewsWithIds.put(R.id.loadingView, 19);
        sViewsWithIds.put(R.id.postBtn, 20);
    }

    /**
     * Starts at -1 so the binding reads as dirty before invalidateAll first runs.
     */
    private long mDirtyFlags = -1L;

    public CreatorCenterActivityBinding(DataBindingComponent bindingComponent, View root) {
         // 21 slots: the root plus the 20 ids above. sIncludes is null because no layouts are
         // included.
         this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CreatorCenterActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. For
        // example, slot 4 (app_bar) comes first and slot 0 (the root FrameLayout) is fifteenth. A
        // slot cast to the wrong type throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
            , (com.ss.union.interactstory.ui.CommonErrorView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (com.ss.union.interactstory.ui.FollowView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[16]
            , (com.ss.union.interactstory.ui.CommonLoadingView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[20]
            , (com.ss.union.interactstory.ui.ISMaterialHeader) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (com.google.android.material.tabs.TabLayout) bindings[13]
            , (com.ss.union.widget.TitleBar) bindings[12]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[17]
            );
        // The FrameLayout root at slot 0 is the parent's stateContainer field. Its tag is cleared
        // before setRootTag records this binding.
        this.stateContainer.setTag(null);
        // Stores this binding as the root view's tag, where DataBindingUtil.getBinding can find
        // it.
        setRootTag(root);
        // Called last, after every field exists, so the first scheduled pass sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // When the hook handles the call, the flags keep their current value and no rebind is
        // queued.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3732).isSupported) {
                    return;
                }
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        // Asks the base class to schedule executeBindings.
        requestRebind();
    }

    // No variables in this layout
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout accepts no variables.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings has run once after the latest
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroing the flags is the whole pass, since no view is bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never requests a rebind.
        return false;
    }
}
