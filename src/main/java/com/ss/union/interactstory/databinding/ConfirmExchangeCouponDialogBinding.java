/*
 * Exposes the five views of the coupon exchange confirmation dialog, a coupon image and four text
 * views, as final fields set once in the constructor. The static inflate methods build an instance
 * from the is_dialog_confirm_exchange_ad_coupon layout. The one-argument form first lets
 * PatchProxy.proxy supply the binding and otherwise uses the default binding component.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class ConfirmExchangeCouponDialogBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TextView titleTv;

  public final TextView contentTv;

  public final TextView confirmTv;

  public final ImageView couponImage;

  public final TextView cancelTv;

  public ConfirmExchangeCouponDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleTv, TextView contentTv, TextView confirmTv,
      ImageView couponImage, TextView cancelTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleTv = titleTv;
    this.contentTv = contentTv;
    this.confirmTv = confirmTv;
    this.couponImage = couponImage;
    this.cancelTv = cancelTv;
  }

  public static ConfirmExchangeCouponDialogBinding inflate(LayoutInflater inflater) {
    // The proxy is called with a null target because the method is static; a supported result is
    // cast and returned instead of inflating.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4151);
    if (result.isSupported) {
            return (ConfirmExchangeCouponDialogBinding) result.result;
        }
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConfirmExchangeCouponDialogBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The null parent and attachToParent false return a detached root, which the caller must
    // attach itself.
    return (ConfirmExchangeCouponDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_dialog_confirm_exchange_ad_coupon, null, false, bindingComponent);
  }
}
