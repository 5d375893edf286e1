/*
 * Abstract holder for the three views of the circle tab title layout, with static inflate methods.
 * The three-argument inflate gives PatchProxy the first chance to return a binding. Otherwise it
 * calls the four-argument overload with the default component, which inflates
 * R.layout.is_circle_tab_title and casts the result to this type.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class CircleTabTitleBindingBase extends ViewDataBinding {
  public static ChangeQuickRedirect patchRedirect;

  public final TextView moreTv;
  public final ImageView arrowImage;
  public final MediumTextView titleTv;

  /**
   * Fields are assigned once here; CircleTabTitleBinding supplies them in the order moreTv,
   * arrowImage, titleTv.
   */
  public CircleTabTitleBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView moreTv, ImageView arrowImage, MediumTextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreTv = moreTv;
    this.arrowImage = arrowImage;
    this.titleTv = titleTv;
  }

  public static CircleTabTitleBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // attachToRoot is packed as a Byte, 1 for true and 0 for false, in the argument array; a
    // supported result is returned as it is.
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, patchRedirect, true, 3983);
    if (proxyResult.isSupported){
      return (CircleTabTitleBindingBase) proxyResult.result;
    }
    // Passes the default data binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CircleTabTitleBindingBase inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (CircleTabTitleBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.is_circle_tab_title, root, attachToRoot, component);
  }
}
