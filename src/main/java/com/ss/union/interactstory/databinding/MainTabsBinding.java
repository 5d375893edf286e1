/*
 * Declares the views of a tabbed screen: a ViewPager2 and a TabLayout, a content area, error and
 * loading views, a placeholder, and an included status layout. The constructor only stores the
 * views it is given and registers the status layout as a child binding.
 */
package com.ss.union.interactstory.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ss.union.interactstory.ui.CommonErrorView;
import com.ss.union.interactstory.ui.CommonLoadingView;

public abstract class MainTabsBinding extends androidx.databinding.ViewDataBinding {
  public final androidx.viewpager2.widget.ViewPager2 pager;

  public final com.google.android.material.tabs.TabLayout tabLayout;

  public final LinearLayout linearLayout;

  public final View contentView;

  public final CommonErrorView errorView;

  public final View placeholderView;

  public final CommonLoadingView loadingView;

  /**
   * Included layout binding registered as a child, so its rebind requests go up to this binding.
   */
  public final BaseMediumTextBinding commonStatus;

  public MainTabsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager2 pager, TabLayout tabLayout, LinearLayout linearLayout, View contentView,
      CommonErrorView errorView, View placeholderView, CommonLoadingView loadingView,
      BaseMediumTextBinding commonStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.tabLayout = tabLayout;
    this.linearLayout = linearLayout;
    this.contentView = contentView;
    this.errorView = errorView;
    this.placeholderView = placeholderView;
    this.loadingView = loadingView;
    this.commonStatus = commonStatus;
    // Only commonStatus is a binding; the other fields are plain views and are simply stored.
    setContainedBinding(this.commonStatus);
  }
}
