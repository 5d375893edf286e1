/*
 * Abstract data-binding base for the creator fiction data screen: it keeps final references to
 * twenty-three views of is_fragment_creator_fiction_data and offers static factories to inflate
 * that layout or wrap a view already inflated from it. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the component-taking overloads, which call
 * ViewDataBinding's inflateInternal or bind with this layout's id. The constructor only stores the
 * views passed to it, so the subclass that maps the layout decides which view fills each field. No
 * variables or observable state are declared here.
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
 * Generated-form base of the binding for layout/is_fragment_creator_fiction_data; FictionRankBinding supplies the views.
 */
public abstract class FictionInfoBaseBinding extends ViewDataBinding {
    public final android.widget.LinearLayout changeFiction;
    public final android.widget.ImageView changeFictionArrow;
    public final com.ss.union.widget.MediumTextView chartName;
    public final androidx.recyclerview.widget.RecyclerView contentRecycler;
    public final androidx.core.widget.NestedScrollView contentView;
    public final android.widget.TextView emptyRanking;
    public final com.ss.union.interactstory.ui.CommonErrorView errorView;
    /**
     * SimpleDraweeView is Fresco's image view, so the cover can be loaded by setting an image URI
     * on it rather than a bitmap.
     */
    public final com.facebook.drawee.view.SimpleDraweeView fictionCover;
    public final android.widget.TextView fictionCreateTime;
    public final androidx.constraintlayout.widget.ConstraintLayout fictionInfoLayout;
    public final android.widget.TextView fictionName;
    public final android.widget.TextView fictionRank;
    public final android.widget.FrameLayout fictionRootView;
    public final android.widget.TextView isItemMore;
    public final android.widget.ImageView isItemMoreArrow;
    public final com.ss.union.interactstory.creatorcenter.view.SSLineChart lineChart;
    /**
     * Two separate loading and error pairs exist, loadingView with errorView and
     * loadmoreLoadingView with loadmoreErrorView beside loadmoreContent, so each pair can be shown
     * or hidden on its own.
     */
    public final com.ss.union.interactstory.ui.CommonLoadingView loadingView;
    public final androidx.appcompat.widget.LinearLayoutCompat loadmoreContent;
    public final com.ss.union.interactstory.ui.CommonErrorView loadmoreErrorView;
    public final com.ss.union.interactstory.ui.CommonLoadingView loadmoreLoadingView;
    public final androidx.recyclerview.widget.RecyclerView rankRecycler;
    public final com.ss.union.widget.MediumTextView tips;
    public final com.ss.union.widget.MediumTextView tips2;

    /**
     * The local field count is handed to ViewDataBinding unchanged; the twenty-three views follow
     * in the same order as the fields and are stored without checks, so the subclass must pass
     * them in exactly this order.
     */
    protected FictionInfoBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.LinearLayout changeFiction, android.widget.ImageView changeFictionArrow, com.ss.union.widget.MediumTextView chartName, androidx.recyclerview.widget.RecyclerView contentRecycler, androidx.core.widget.NestedScrollView contentView, android.widget.TextView emptyRanking, com.ss.union.interactstory.ui.CommonErrorView errorView, com.facebook.drawee.view.SimpleDraweeView fictionCover, android.widget.TextView fictionCreateTime, androidx.constraintlayout.widget.ConstraintLayout fictionInfoLayout, android.widget.TextView fictionName, android.widget.TextView fictionRank, android.widget.FrameLayout fictionRootView, android.widget.TextView isItemMore, android.widget.ImageView isItemMoreArrow, com.ss.union.interactstory.creatorcenter.view.SSLineChart lineChart, com.ss.union.interactstory.ui.CommonLoadingView loadingView, androidx.appcompat.widget.LinearLayoutCompat loadmoreContent, com.ss.union.interactstory.ui.CommonErrorView loadmoreErrorView, com.ss.union.interactstory.ui.CommonLoadingView loadmoreLoadingView, androidx.recyclerview.widget.RecyclerView rankRecycler, com.ss.union.widget.MediumTextView tips, com.ss.union.widget.MediumTextView tips2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeFiction = changeFiction;
        this.changeFictionArrow = changeFictionArrow;
        this.chartName = chartName;
        this.contentRecycler = contentRecycler;
        this.contentView = contentView;
        this.emptyRanking = emptyRanking;
        this.errorView = errorView;
        this.fictionCover = fictionCover;
        this.fictionCreateTime = fictionCreateTime;
        this.fictionInfoLayout = fictionInfoLayout;
        this.fictionName = fictionName;
        this.fictionRank = fictionRank;
        this.fictionRootView = fictionRootView;
        this.isItemMore = isItemMore;
        this.isItemMoreArrow = isItemMoreArrow;
        this.lineChart = lineChart;
        this.loadingView = loadingView;
        this.loadmoreContent = loadmoreContent;
        this.loadmoreErrorView = loadmoreErrorView;
        this.loadmoreLoadingView = loadmoreLoadingView;
        this.rankRecycler = rankRecycler;
        this.tips = tips;
        this.tips2 = tips2;
    }

    @NonNull
    public static FictionInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component may be null, which the component-taking overload accepts; it is
        // read at call time, so a later change to it applies to later inflates.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FictionInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root the inflated tree is added to root; the
        // returned binding still wraps the layout's own root view.
        return ViewDataBinding.<FictionInfoBaseBinding>inflateInternal(inflater, R.layout.is_fragment_creator_fiction_data, root, attachToRoot, component);
    }

    @NonNull
    public static FictionInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FictionInfoBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so no parent layout params are applied
        // and the caller adds getRoot() to a container itself.
        return ViewDataBinding.<FictionInfoBaseBinding>inflateInternal(inflater, R.layout.is_fragment_creator_fiction_data, null, false, component);
    }

    public static FictionInfoBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FictionInfoBaseBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from is_fragment_creator_fiction_data,
        // since ViewDataBinding.bind picks the binding class by layout id.
        return (FictionInfoBaseBinding) bind(component, view, R.layout.is_fragment_creator_fiction_data);
    }
}
