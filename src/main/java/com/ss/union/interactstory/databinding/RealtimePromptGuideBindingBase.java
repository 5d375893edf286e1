/*
 * Holds the realtime prompt guide views as public final fields and inflates the
 * is_dialog_realtime_prompt_guide layout. The three-argument inflate first asks PatchProxy. When
 * no patch answers, it forwards with the default DataBindingComponent to the deprecated
 * four-argument form, which calls inflateInternal with the caller's parent and attach choice.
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
import com.ss.union.interactstory.ui.RoundedConstraintLayout;
import com.ss.union.widget.MediumTextView;

public abstract class RealtimePromptGuideBindingBase
    extends ViewDataBinding {
  /**
   * Static hook read by PatchProxy.proxy in the three-argument inflate.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public final ImageView iconOff;
  public final ImageView iconOn;
  public final RoundedConstraintLayout cancelLayout;
  public final RoundedConstraintLayout confirmLayout;
  public final MediumTextView cancelText;
  public final MediumTextView confirmText;
  public final TextView descText;
  public final MediumTextView titleText;

  /**
   * Each view is stored as given. The two RoundedConstraintLayout parameters and the
   * MediumTextView parameters share types, so swapping them causes no compile error, and the
   * argument order matters.
   */
  public RealtimePromptGuideBindingBase(Object bindingComponent, View root,
      int localFieldCount,
      ImageView iconOff,
      ImageView iconOn,
      RoundedConstraintLayout cancelLayout,
      RoundedConstraintLayout confirmLayout,
      MediumTextView cancelText,
      MediumTextView confirmText,
      TextView descText,
      MediumTextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.iconOff = iconOff;
    this.iconOn = iconOn;
    this.cancelLayout = cancelLayout;
    this.confirmLayout = confirmLayout;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.descText = descText;
    this.titleText = titleText;
  }

  public static com.ss.union.interactstory.databinding.RealtimePromptGuideBindingBase inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // An installed hotfix patch may take over this method
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 4201);
    if (proxyResult.isSupported) {
      // A patch result is cast straight to this type and returned, skipping inflation.
      return (RealtimePromptGuideBindingBase) proxyResult.result;
    }
    return inflate(inflater, parent, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static com.ss.union.interactstory.databinding.RealtimePromptGuideBindingBase inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object bindingComponent) {
    // With attachToParent true, the inflated root is added to parent; with false, parent only
    // supplies layout params and the caller attaches the root later.
    return (RealtimePromptGuideBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.is_dialog_realtime_prompt_guide, parent, attachToParent, bindingComponent);
  }
}
