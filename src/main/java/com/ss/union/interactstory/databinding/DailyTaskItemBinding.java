/*
 * Abstract holder for the daily task item layout. Four final view fields, a NiceImageView icon
 * plus reward, status and title TextViews, are set once by the constructor of a concrete subclass.
 * Inflation goes through PatchProxy first, then through the deprecated overload with
 * DataBindingUtil's default component, which inflates is_item_daily_task.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.NiceImageView;

public abstract class DailyTaskItemBinding extends ViewDataBinding {

  public final NiceImageView ivIcon;
  public final TextView tvReward;
  public final TextView tvStatus;
  public final TextView tvTitle;

  /**
   * Three TextView parameters follow the icon, and a subclass must pass them in reward, status,
   * title order. Swapping them still compiles but puts the wrong view behind each field.
   */
  public DailyTaskItemBinding(Object _bindingComponent, View _root, int _localFieldCount
      , com.ss.union.interactstory.ui.NiceImageView ivIcon, android.widget.TextView tvReward, android.widget.TextView tvStatus, android.widget.TextView tvTitle
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  public static DailyTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot travels as a Byte of 1 or 0, and a supported proxy result is returned as the
    // binding without inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4563);
    if(result.isSupported) {
      return ((DailyTaskItemBinding) result.result);
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static DailyTaskItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
    return (DailyTaskItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_item_daily_task, root, attachToRoot, component);
  }

  public static ChangeQuickRedirect changeQuickRedirect;
}
