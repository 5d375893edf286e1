/*
 * Locates the twenty views of is_activity_circle_detail that have ids in one pass and hands them
 * to the base binding; the layout binds no expressions. The static table maps each view id to a
 * slot of the bindings array. mapBindings fills a 21-slot array from the view tree, and the
 * private constructor casts each slot to its view type. Slot 0 is passed as the FrameLayout state
 * container. After construction only the dirty flag changes: invalidateAll sets it and schedules a
 * rebind, and executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.interactstory.ui.FollowView;
import com.ss.union.interactstory.ui.ISMaterialHeader;
import com.ss.union.widget.TitleBar;

/**
 * Has no binding expressions; it only locates the views of is_activity_circle_detail. The root
 * frame is the state container.
 */
public class CircleDetailActivityBindingImpl extends CircleDetailActivityBinding {
    /**
     * No included layouts are declared, so mapBindings fills no slots with nested bindings.
     */
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Each id's value is its index in the bindings array; indices 1 to 20 are used, and 0 is left
     * for the root. Adding a view needs a new id here, a larger count in mapBindings and a
     * matching cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long dirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.circleBgView, 2);
        sViewsWithIds.put(R.id.errorView, 3);
        sViewsWithIds.put(R.id.fictionView, 4);
        sViewsWithIds.put(R.id.followView, 5);
        sViewsWithIds.put(R.id.nameView, 6);
        sViewsWithIds.put(R.id.infoLayout, 7);
        sViewsWithIds.put(R.id.heatView, 8);
        sViewsWithIds.put(R.id.line, 9);
        sViewsWithIds.put(R.id.loadingView, 10);
        sViewsWithIds.put(R.id.introView, 11);
        sViewsWithIds.put(R.id.postBtn, 12);
        sViewsWithIds.put(R.id.refresh_header, 13);
        sViewsWithIds.put(R.id.refresh_layout, 14);
        sViewsWithIds.put(R.id.sortLl, 15);
        sViewsWithIds.put(R.id.sortView, 16);
        sViewsWithIds.put(R.id.tab_layout, 17);
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.toolbar_layout, 19);
        sViewsWithIds.put(R.id.view_pager, 20);
    }

    public CircleDetailActivityBindingImpl(DataBindingComponent bindingComponent, View view) {
        // 21 is the array size, one slot for index 0 plus twenty ids, and it must exceed the
        // largest index in sViewsWithIds.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 21, includedLayouts, sViewsWithIds));
    }

    private CircleDetailActivityBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Each cast must match the view's type in the layout and the parameter order of the base
        // constructor; a wrong type throws ClassCastException here. For example, slot 0 goes in
        // the FrameLayout position between refresh_layout and sortLl.
        super(bindingComponent, view, 0, (AppBarLayout) bindings[1], (SimpleDraweeView) bindings[2],
                (CommonErrorView) bindings[3], (TextView) bindings[4], (FollowView) bindings[5],
                (TextView) bindings[6], (ConstraintLayout) bindings[7], (TextView) bindings[8], (View) bindings[9],
                (CommonLoadingView) bindings[10], (TextView) bindings[11], (ImageView) bindings[12],
                (ISMaterialHeader) bindings[13], (SmartRefreshLayout) bindings[14], (FrameLayout) bindings[0],
                (LinearLayout) bindings[15], (TextView) bindings[16], (TabLayout) bindings[17], (TitleBar) bindings[18],
                (CollapsingToolbarLayout) bindings[19], (ViewPager2) bindings[20]);
        // Clears the binding tag on the slot 0 view before this binding is stored on the root.
        this.stateContainer.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
