/*
 * Base for screens with a title bar, a TabLayout and a horizontal ViewPager2, whose page count,
 * pages and tab views come from subclasses through getItemCount, createFragment and
 * createTabCustomView. onCreate calls initData and then initView. initView looks up the views and
 * routes the title bar's left icon to onBackPressed through TabBackClickListener. It then installs
 * a FragmentStateAdapter that delegates to the abstract methods, registers the activity as the tab
 * selection listener, attaches a TabLayoutMediator with TabConfigurator, and finally rebuilds the
 * tabs with custom views.
 */
package com.ss.union.interactstory.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ss.union.base.BaseActivity;
import com.ss.union.interactstory.R;
import com.ss.union.widget.TitleBar;

public abstract class ISBaseTabActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {
  public static ChangeQuickRedirect changeQuickRedirect;
  protected TitleBar titleBar;
  protected TabLayout tabLayout;
  protected ViewPager2 viewPager;
  /**
   * Becomes true in setupTabs, just before the tabs are rebuilt.
   */
  protected boolean tabsInitialized = false;

  @Override
  public int getLayoutId() {
    return R.layout.is_activity_base_tab;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 987).isSupported) {
      return;
    }
    super.onCreate(savedInstanceState);
    // initData runs first so that a subclass can prepare what getItemCount and createFragment
    // return before the adapter and tabs query them.
    initData();
    initView();
  }

  public void initData() {
  }

  public void initView() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 985).isSupported) {
      return;
    }
    titleBar = findViewById(R.id.title_bar);
    tabLayout = findViewById(R.id.tab_layout);
    viewPager = findViewById(R.id.viewpager);

    titleBar.setLeftIconListener(new TabBackClickListener(this));

    viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    viewPager.setAdapter(new FragmentStateAdapter(this) {
      @Override
      public int getItemCount() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 983);
        if (proxy.isSupported) {
          return (Integer) proxy.result;
        }
        return ISBaseTabActivity.this.getItemCount();
      }

      @Override
      public Fragment createFragment(int position) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{position}, this, changeQuickRedirect, false, 984);
        if (proxy.isSupported) {
          return (Fragment) proxy.result;
        }
        return ISBaseTabActivity.this.createFragment(position);
      }
    });

    tabLayout.addOnTabSelectedListener(this);
    // attach fills the tabs from the adapter, and setupTabs then clears them and adds its own. As
    // a result, the final tabs carry the views from createTabCustomView.
    new TabLayoutMediator(tabLayout, viewPager, TabConfigurator.INSTANCE).attach();

    setupTabs();
  }

  final void onBackClick(View v) {
    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 988).isSupported) {
      return;
    }
    onBackPressed();
  }

  private void setupTabs() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 986).isSupported) {
      return;
    }
    // This drops the tabs the mediator created. For example, with getItemCount() returning 3,
    // three tabs are added using createTabCustomView(0), (1) and (2). getItemCount is re-evaluated
    // on every loop check.
    tabLayout.removeAllTabs();
    tabsInitialized = true;
    for (int i = 0; i < getItemCount(); i++) {
      TabLayout.Tab tab = tabLayout.newTab();
      View customTabView = createTabCustomView(i);
      tab.setCustomView(customTabView);
      tabLayout.addTab(tab);
    }
  }

  /**
   * Empty, so the mediator sets neither text nor icon. Tab appearance comes only from the custom
   * views added in setupTabs.
   */
  static final void configureTab(TabLayout.Tab tab, int position) {
  }

  public abstract View createTabCustomView(int pos);

  public abstract Fragment createFragment(int pos);

  public abstract int getItemCount();

  public boolean initTabWhenCreated() {
    return true;
  }

}
