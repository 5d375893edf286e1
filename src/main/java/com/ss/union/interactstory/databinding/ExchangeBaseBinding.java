/*
 * Abstract binding for the exchange screen. It keeps its scroll view, content layout, text views,
 * media view and two included bindings for the title bar and the network-error view, and it
 * declares a title variable that a subclass must implement. Static inflate methods create it from
 * the layout; the one-argument form uses the default binding component unless PatchProxy supplies
 * the result.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public abstract class ExchangeBaseBinding extends ViewDataBinding {

  public static ChangeQuickRedirect patchRedirect;
  
  // views
  public final ScrollView scrollView;
  public final LinearLayout contentLayout;
  /**
   * Backing field for the title variable, open to subclasses; nothing in this class assigns it.
   */
  protected String title;
  public final NetworkErrorBinding networkErrorLayout;
  public final BaseMediumTextBinding titleBarLayout;
  public final TextView tipText;
  public final MediumTextView titleText;
  public final TextView rightText;
  public final SimpleMediaView mediaView;

  public ExchangeBaseBinding(Object bindingComponent, View root, int localFieldCount,
      ScrollView scrollView
      , LinearLayout contentLayout,  NetworkErrorBinding networkErrorLayout
        , BaseMediumTextBinding titleBarLayout
      , TextView tipText, MediumTextView titleText, TextView rightText,
      SimpleMediaView mediaView) {
    super(bindingComponent, root, localFieldCount);
    this.scrollView = scrollView;
    this.contentLayout = contentLayout;
    this.networkErrorLayout = networkErrorLayout;
    // Each included binding is registered as a child of this one right after it is assigned.
    setContainedBinding(this.networkErrorLayout);
    this.titleBarLayout = titleBarLayout;
    setContainedBinding(this.titleBarLayout);
    this.tipText = tipText;
    this.titleText = titleText;
    this.rightText = rightText;
    this.mediaView = mediaView;
  }

  /**
   * Abstract setter for the title variable of the exchange layout.
   */
  public abstract void setTitle(String title);

  
  public static ExchangeBaseBinding inflate(LayoutInflater inflater
      ) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, patchRedirect, true, 3773);
    if (result.isSupported) {
      return (ExchangeBaseBinding) result.result;
    }
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  @Deprecated
  public static ExchangeBaseBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Inflated detached from any parent, so the caller attaches the returned root.
    return ViewDataBinding.inflateInternal(inflater,
        R.layout.is_activity_exchange_base, null, false, bindingComponent);
  }

}
