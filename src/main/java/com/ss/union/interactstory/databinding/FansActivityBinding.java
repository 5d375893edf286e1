/*
 * Abstract binding for the fans list screen. It holds the refresh layout and its footer, the
 * recycler, an empty-list text, a loading wheel, and included title-bar and network-error
 * bindings. Static inflate methods build it from the layout; the one-argument form returns the
 * PatchProxy result when it is supported and otherwise uses the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.ui.ProgressWheel;

public abstract class FansActivityBinding extends ViewDataBinding {

  public static ChangeQuickRedirect patchRedirect;
  
  // views
  public final BaseMediumTextBinding titleBarLayout;
  public final NetworkErrorBinding networkErrorLayout;
  public final ISRefreshFooter refreshFooter;
  public final SmartRefreshLayout refreshLayout;
  public final RecyclerView fansRecycler;
  public final TextView noFansText;
  public final ProgressWheel loadingWheel;

  /**
   * Arguments are views mapped by position in the subclass; the refresh footer and layout come
   * before the recycler, so the order must match the subclass's casts.
   */
  public FansActivityBinding(Object bindingComponent, View root, int localFieldCount,
      BaseMediumTextBinding titleBarLayout, NetworkErrorBinding networkErrorLayout,
      ISRefreshFooter refreshFooter, SmartRefreshLayout refreshLayout,
      RecyclerView fansRecycler, TextView noFansText, ProgressWheel loadingWheel) {
    super(bindingComponent, root, localFieldCount);
    this.titleBarLayout = titleBarLayout;
    // Both includes are registered as child bindings right after assignment, so they belong to
    // this binding.
    setContainedBinding(this.titleBarLayout);
    this.networkErrorLayout = networkErrorLayout;
    setContainedBinding(this.networkErrorLayout);
    this.refreshFooter = refreshFooter;
    this.refreshLayout = refreshLayout;
    this.fansRecycler = fansRecycler;
    this.noFansText = noFansText;
    this.loadingWheel = loadingWheel;
  }
  
  public static FansActivityBinding inflate(LayoutInflater inflater
      ) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 4757);
    if (result.isSupported) {
      return (FansActivityBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static FansActivityBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Parent null and no attach: the caller adds the root to its own hierarchy.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.is_mine_activity_fans_layout, null, false, bindingComponent);
  }

}
