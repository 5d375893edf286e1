/*
 * Binds MainActivity's views from a root view and routes their clicks. The constructor looks up
 * the content container, four tab views and the tab bar by resource id, and stores them in the
 * activity's fields. Clicks on each tab go to the activity's onClick through a debouncing listener
 * that drops rapid repeat clicks. The tab views are also kept here so unbind can later detach
 * their listeners. unbind clears the activity's fields, then the listeners, then the base
 * bindings, and may run only once.
 */
package com.ss.union.interactstory;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ss.union.interactstory.base.BaseActivity_ViewBinding;
import com.ss.union.interactstory.widget.HomeTabView;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
  public MainActivity target;

  /**
   * Kept only so unbind can remove this tab's click listener; the three fields below serve the
   * same role for their tabs.
   */
  public View homeTabView;

  public View categoryTabView;

  public View bookTabView;

  public View mineTabView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    // The base class binds its own fields before this class binds the activity's views.
    super(target, source);

    this.target = target;

    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.activity_main_containerLayout, "field 'containerLayout'", FrameLayout.class);
    View view;
    // findRequiredView throws if the id is absent from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.activity_main_tab_home, "field 'mHomeTab' and method 'onClick'");
    target.mHomeTab = Utils.castView(view, R.id.activity_main_tab_home, "field 'mHomeTab'", HomeTabView.class);
    homeTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void handleClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab_category, "field 'mCategoryTab' and method 'onClick'");
    target.mCategoryTab = Utils.castView(view, R.id.activity_main_tab_category, "field 'mCategoryTab'", HomeTabView.class);
    categoryTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void handleClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab_book, "field 'mBookTab' and method 'onClick'");
    target.mBookTab = Utils.castView(view, R.id.activity_main_tab_book, "field 'mBookTab'", HomeTabView.class);
    bookTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void handleClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_main_tab_mine, "field 'mMineTab' and method 'onClick'");
    target.mMineTab = Utils.castView(view, R.id.activity_main_tab_mine, "field 'mMineTab'", HomeTabView.class);
    mineTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void handleClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tabLayout = Utils.findRequiredView(source, R.id.activity_main_tabLayout, "field 'tabLayout'");
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled on the next line, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.containerLayout = null;
    target.mHomeTab = null;
    target.mCategoryTab = null;
    target.mBookTab = null;
    target.mMineTab = null;
    target.tabLayout = null;

    // These fields are set by the constructor, so unbind must follow a completed constructor.
    homeTabView.setOnClickListener(null);
    homeTabView = null;
    categoryTabView.setOnClickListener(null);
    categoryTabView = null;
    bookTabView.setOnClickListener(null);
    bookTabView = null;
    mineTabView.setOnClickListener(null);
    mineTabView = null;

    // Base bindings are released last, mirroring the constructor's order.
    super.unbind();
  }
}
