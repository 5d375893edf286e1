/*
 * Holds typed references to the views of the circle detail screen and creates that screen's layout
 * through data binding. A caller uses inflate(inflater), which first lets PatchProxy supply a
 * result and otherwise falls back to the two-argument inflate with the default data binding
 * component. That overload inflates R.layout.is_activity_circle_detail with no parent and casts
 * what inflateInternal returns to this type. The constructor fills the public final view fields,
 * so the returned binding carries them.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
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

public abstract class CircleDetailActivityBinding extends ViewDataBinding {
  /**
   * Static hook handed to PatchProxy.proxy on each inflate call; the shown code only reads it.
   */
  public static ChangeQuickRedirect patchRedirect;

  public final AppBarLayout appBar;
  public final SimpleDraweeView avatar;
  public final CommonErrorView errorView;
  public final TextView followTv;
  public final FollowView followView;
  public final TextView nameTv;
  public final ConstraintLayout infoLayout;
  public final TextView hotTv;
  public final View divider;
  public final CommonLoadingView loadingView;
  public final TextView titleTv;
  public final ImageView backImage;
  public final ISMaterialHeader refreshHeader;
  public final SmartRefreshLayout refreshLayout;
  public final FrameLayout stateContainer;
  public final LinearLayout bottomBar;
  public final TextView moreTv;
  public final TabLayout tabLayout;
  public final TitleBar titleBar;
  public final CollapsingToolbarLayout collapsingToolbar;
  public final ViewPager2 viewPager;

  /**
   * Each view argument is stored once in the final field of the same name, and _localFieldCount
   * goes to ViewDataBinding, which keeps that many observed-field slots.
   */
  public CircleDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, SimpleDraweeView avatar, CommonErrorView errorView, TextView followTv,
      FollowView followView, TextView nameTv, ConstraintLayout infoLayout, TextView hotTv, View divider,
      CommonLoadingView loadingView, TextView titleTv, ImageView backImage,
      ISMaterialHeader refreshHeader, SmartRefreshLayout refreshLayout, FrameLayout stateContainer,
      LinearLayout bottomBar, TextView moreTv, TabLayout tabLayout, TitleBar titleBar,
      CollapsingToolbarLayout collapsingToolbar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.errorView = errorView;
    this.followTv = followTv;
    this.followView = followView;
    this.nameTv = nameTv;
    this.infoLayout = infoLayout;
    this.hotTv = hotTv;
    this.divider = divider;
    this.loadingView = loadingView;
    this.titleTv = titleTv;
    this.backImage = backImage;
    this.refreshHeader = refreshHeader;
    this.refreshLayout = refreshLayout;
    this.stateContainer = stateContainer;
    this.bottomBar = bottomBar;
    this.moreTv = moreTv;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.collapsingToolbar = collapsingToolbar;
    this.viewPager = viewPager;
  }

  public static CircleDetailActivityBinding inflate(LayoutInflater inflater) {
    // The argument array carries the caller's inflater; if isSupported comes back true, the
    // proxy's result is returned and no layout is inflated here.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 3729);
    if (proxyResult.isSupported){
      return (CircleDetailActivityBinding) proxyResult.result;
    }
    // Falls through to the deprecated overload, so every path not taken by the proxy ends in the
    // same inflateInternal call.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleDetailActivityBinding inflate(LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false yields a detached root view that the caller must add
    // or set as content itself.
    return (CircleDetailActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_activity_circle_detail, null, false, component);
  }
}
