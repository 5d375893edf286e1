/*
 * Declares the square tab page's views as final fields: the error and loading views, the refresh
 * layout, the sort controls, the tab row, the banner and the ViewPager. It also supplies the
 * static factories for layout is_square_fragment_tab. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id. The instance
 * returned is the binding that data binding maps to that layout, cast to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.R;

/**
 * Generated-form base of the binding for layout/is_square_fragment_tab; SquareBinding supplies the views.
 */
public abstract class BaseSquareBinding extends ViewDataBinding {
    /**
     * Assigned once in the constructor; the order of these fields matches its parameters.
     */
    public final com.ss.union.interactstory.ui.CommonErrorView errorView;
    public final android.view.View line;
    public final com.ss.union.interactstory.ui.CommonLoadingView loadingView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    public final com.google.android.material.appbar.AppBarLayout squareAppbar;
    public final android.widget.TextView squareSortDesc;
    public final androidx.appcompat.widget.AppCompatImageView squareSortIv;
    public final android.widget.LinearLayout squareSortLl;
    public final com.google.android.material.tabs.TabLayout squareTab;
    public final com.ss.union.interactstory.widget.banner.BannerLayout squareTabBanner;
    public final com.ss.union.interactstory.ui.RoundedConstraintLayout squareTabBannerParent;
    public final androidx.viewpager.widget.ViewPager squareVp;

    protected BaseSquareBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ss.union.interactstory.ui.CommonErrorView errorView, android.view.View line, com.ss.union.interactstory.ui.CommonLoadingView loadingView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout, androidx.coordinatorlayout.widget.CoordinatorLayout rootView, com.google.android.material.appbar.AppBarLayout squareAppbar, android.widget.TextView squareSortDesc, androidx.appcompat.widget.AppCompatImageView squareSortIv, android.widget.LinearLayout squareSortLl, com.google.android.material.tabs.TabLayout squareTab, com.ss.union.interactstory.widget.banner.BannerLayout squareTabBanner, com.ss.union.interactstory.ui.RoundedConstraintLayout squareTabBannerParent, androidx.viewpager.widget.ViewPager squareVp) {
        // The superclass keeps the root and the count of observed local fields, and the views are
        // then stored as given.
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.line = line;
        this.loadingView = loadingView;
        this.refreshLayout = refreshLayout;
        this.rootView = rootView;
        this.squareAppbar = squareAppbar;
        this.squareSortDesc = squareSortDesc;
        this.squareSortIv = squareSortIv;
        this.squareSortLl = squareSortLl;
        this.squareTab = squareTab;
        this.squareTabBanner = squareTabBanner;
        this.squareTabBannerParent = squareTabBannerParent;
        this.squareVp = squareVp;
    }

    @NonNull
    public static BaseSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated tree to root; false uses root only for layout
        // params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component may be null, as the annotation allows; it is handed to the bindings
        // created for the layout.
        return ViewDataBinding.<BaseSquareBinding>inflateInternal(inflater, R.layout.is_square_fragment_tab, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSquareBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BaseSquareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Equivalent to passing root null and attachToRoot false to the four-argument overload.
        return ViewDataBinding.<BaseSquareBinding>inflateInternal(inflater, R.layout.is_square_fragment_tab, null, false, component);
    }

    public static BaseSquareBinding bind(@NonNull View view) {
        // Wraps an existing view and supplies the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseSquareBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind looks up the binding for is_square_fragment_tab, and the cast to
        // this base type relies on that.
        return (BaseSquareBinding) bind(component, view, R.layout.is_square_fragment_tab);
    }
}
