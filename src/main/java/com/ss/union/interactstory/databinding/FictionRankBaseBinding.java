/*
 * Holds typed references to ten views of a ranking screen: a scroll view with a content layout, a
 * recycler view and a line chart, plus title, tips, the "more" text and arrow, and error and
 * loading views. The constructor hands the component, root and local field count (i) to
 * ViewDataBinding and stores each view once. No binding logic lives here.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.union.interactstory.creatorcenter.view.SSLineChart;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.widget.MediumTextView;

public abstract class FictionRankBaseBinding extends ViewDataBinding {
    /**
     * ChartBinding fills titleBar from the view with id chart_name and tipsText from tips.
     */
    public final MediumTextView titleBar;
    public final LinearLayoutCompat contentLayout;
    public final RecyclerView contentRecycler;
    public final CommonErrorView errorView;
    public final TextView isItemMoreText;
    public final ImageView isItemMoreArrow;
    public final SSLineChart lineChart;
    public final CommonLoadingView loadingView;
    public final NestedScrollView scrollView;
    public final MediumTextView tipsText;

    /**
     * Argument order must match the casts in ChartBinding's private constructor, which passes slot
     * indexes in this order.
     */
    public FictionRankBaseBinding(Object obj, View view, int i, MediumTextView titleBar, LinearLayoutCompat contentLayout, RecyclerView contentRecycler, CommonErrorView errorView, TextView isItemMoreText, ImageView isItemMoreArrow, SSLineChart lineChart, CommonLoadingView loadingView, NestedScrollView scrollView, MediumTextView tipsText) {
        super(obj, view, i);
        this.titleBar = titleBar;
        this.contentLayout = contentLayout;
        this.contentRecycler = contentRecycler;
        this.errorView = errorView;
        this.isItemMoreText = isItemMoreText;
        this.isItemMoreArrow = isItemMoreArrow;
        this.lineChart = lineChart;
        this.loadingView = loadingView;
        this.scrollView = scrollView;
        this.tipsText = tipsText;
    }

}
