/*
 * Declares the eight views of the bottom dialog layout as public final fields set once by the
 * constructor: an image, a close icon, a flow layout of tags and several text views. Static
 * inflate methods create the binding from the is_dialog_bottom layout. The one-argument form lets
 * PatchProxy.proxy return a binding first and otherwise delegates to the two-argument form with
 * the default component.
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
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.FlowLayout;
import com.ss.union.widget.MediumTextView;

public abstract class DialogBottomBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final TextView descTv;

  public final ImageView closeIcon;

  /**
   * DialogBottomBindingImpl fills this from slot 1, the is_dialog_pic_iv id.
   */
  public final SimpleDraweeView picView;

  public final MediumTextView nameTv;

  public final MediumTextView readTv;

  /**
   * Filled from slot 6, the is_tags_fv id.
   */
  public final FlowLayout tagsFlowLayout;

  public final TextView labelTv;

  public final TextView videoDurationTv;

  public DialogBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descTv, ImageView closeIcon, SimpleDraweeView picView, MediumTextView nameTv,
      MediumTextView readTv, FlowLayout tagsFlowLayout, TextView labelTv,
      TextView videoDurationTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTv = descTv;
    this.closeIcon = closeIcon;
    this.picView = picView;
    this.nameTv = nameTv;
    this.readTv = readTv;
    this.tagsFlowLayout = tagsFlowLayout;
    this.labelTv = labelTv;
    this.videoDurationTv = videoDurationTv;
  }

  public static DialogBottomBinding inflate(LayoutInflater inflater) {
    // The target is null because the method is static; a supported result replaces inflation
    // entirely.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4131);
    if (result.isSupported) {
      return (DialogBottomBinding) result.result;
    }
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBottomBinding inflate(LayoutInflater inflater, Object bindingComponent) {
    // The null parent and attachToParent false return the root view detached.
    return (DialogBottomBinding)ViewDataBinding.inflateInternal(inflater, R.layout.is_dialog_bottom, null, false, bindingComponent);
  }
}
