/*
 * Abstract binding for a category layout with three RecyclerViews, an AppBarLayout, a back image,
 * title and subtitle texts, header, content and footer layouts, a refresh layout, a "more" text
 * and an included title bar. Its two static inflate methods build a binding from
 * R.layout.is_category_fragment. The three-argument method first asks PatchProxy and otherwise
 * supplies the default DataBindingComponent.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class CategoryFragmentBinding extends ViewDataBinding {
  // views
  public final LinearLayout rootLayout;
  public final RecyclerView firstListView;
  public final RecyclerView secondListView;
  public final AppBarLayout appBar;
  public final RecyclerView thirdListView;
  public final ImageView backImage;
  public final MediumTextView titleText;
  public final TextView subtitleText;
  public final NetworkErrorBinding titleBarBinding;
  public final LinearLayout contentLayout;
  public final SmartRefreshLayout refreshLayout;
  public final LinearLayout footerLayout;
  public final LinearLayout headerLayout;
  public final TextView moreText;

  /**
   * Of the fourteen views passed in, only titleBarBinding is an included binding, so it alone is
   * marked contained and forwards its rebind requests here.
   */
  public CategoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, RecyclerView firstListView, RecyclerView secondListView, AppBarLayout appBar, RecyclerView thirdListView, ImageView backImage, MediumTextView titleText, TextView subtitleText, NetworkErrorBinding titleBarBinding, LinearLayout contentLayout, SmartRefreshLayout refreshLayout, LinearLayout footerLayout, LinearLayout headerLayout, TextView moreText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.firstListView = firstListView;
    this.secondListView = secondListView;
    this.appBar = appBar;
    this.thirdListView = thirdListView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.titleBarBinding = titleBarBinding;
    setContainedBinding(this.titleBarBinding);
    this.contentLayout = contentLayout;
    this.refreshLayout = refreshLayout;
    this.footerLayout = footerLayout;
    this.headerLayout = headerLayout;
    this.moreText = moreText;
  }

  public static CategoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // A supported proxy result replaces inflation; attachToRoot is carried as a Byte of 1 or 0.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 3928);
    if (result.isSupported) {
      return (CategoryFragmentBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }


  @Deprecated
  public static CategoryFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal attaches the inflated view to root only when attachToRoot is true, and its
    // result is cast to this type.
    return (CategoryFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_category_fragment, root, attachToRoot, component);
  }

  /**
   * Static and read by the three-argument inflate, which passes it to PatchProxy with a null
   * target because no instance exists there.
   */
  public static ChangeQuickRedirect patchRedirect;
}
