/*
 * Holds typed, final references to the views of one screen layout: a title bar, a nested scroll
 * view, label and value texts for a total and for a month, two divider views, a source container,
 * a line chart, and loading, error and state views. A subclass looks each view up and passes it to
 * the constructor, so every field is set exactly once and never reassigned.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.ss.union.interactstory.creatorcenter.view.SSLineChart;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;
import com.ss.union.widget.MediumTextView;
import com.ss.union.widget.TitleBar;

public abstract class IncomeBinding extends ViewDataBinding {
    public final CommonErrorView errorView;
    public final View line1;
    public final View line2;
    public final CommonLoadingView loadingView;
    public final TextView monthLabel;
    public final MediumTextView monthIncomeValue;
    public final TextView monthSelectLabel;
    public final MediumTextView monthSourceValue;
    public final MediumTextView monthTrendValue;
    public final MediumTextView monthValue;
    public final LinearLayout sourceLayout;
    public final TitleBar titleBar;
    public final MediumTextView totalLabel;
    public final MediumTextView totalValue;
    /**
     * contentView, line1 and line2 are typed only as View, so callers reach just the base View
     * methods on them.
     */
    public final View contentView;
    public final SSLineChart lineChart;
    public final NestedScrollView scrollView;
    public final FrameLayout stateView;
    /**
     * Takes the binding component, root view and local field count for ViewDataBinding, then the
     * views in a fixed order. Several parameters share a type (TextView, MediumTextView, View), so
     * passing two of them swapped would still compile but would point fields at the wrong views.
     */
    public IncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        CommonErrorView errorView, View line1, View line2, CommonLoadingView loadingView,
        TextView monthLabel, MediumTextView monthIncomeValue, TextView monthSelectLabel,
        MediumTextView monthSourceValue, MediumTextView monthTrendValue,
        MediumTextView monthValue, LinearLayout sourceLayout, TitleBar titleBar,
        MediumTextView totalLabel, MediumTextView totalValue, View contentView,
        SSLineChart lineChart, NestedScrollView scrollView, FrameLayout stateView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorView = errorView;
        this.line1 = line1;
        this.line2 = line2;
        this.loadingView = loadingView;
        this.monthLabel = monthLabel;
        this.monthIncomeValue = monthIncomeValue;
        this.monthSelectLabel = monthSelectLabel;
        this.monthSourceValue = monthSourceValue;
        this.monthTrendValue = monthTrendValue;
        this.monthValue = monthValue;
        this.sourceLayout = sourceLayout;
        this.titleBar = titleBar;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.contentView = contentView;
        this.lineChart = lineChart;
        this.scrollView = scrollView;
        this.stateView = stateView;
    }
}
