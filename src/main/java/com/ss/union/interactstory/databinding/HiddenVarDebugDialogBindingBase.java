/*
 * Holds the two views of the hidden-variable debug dialog as public final fields and inflates the
 * is_dialog_hidden_var_debug layout. The one-argument inflate first offers the call to PatchProxy.
 * If no patch answers, it forwards to the deprecated two-argument form with the default
 * DataBindingComponent, which inflates through inflateInternal with no parent and no attach.
 */
package com.ss.union.interactstory.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public abstract class HiddenVarDebugDialogBindingBase
    extends ViewDataBinding {
  /**
   * Public static hook passed to PatchProxy.proxy by the one-argument inflate.
   */
  public static ChangeQuickRedirect changeQuickRedirect;
  public final LinearLayout fieldsLayout;
  public final ListView varsList;

  public HiddenVarDebugDialogBindingBase(Object bindingComponent, View root,
      int localFieldCount,
      LinearLayout fieldsLayout,
      ListView varsList) {
    super(bindingComponent, root, localFieldCount);
    this.fieldsLayout = fieldsLayout;
    this.varsList = varsList;
  }

  public static com.ss.union.interactstory.databinding.HiddenVarDebugDialogBindingBase inflate(LayoutInflater inflater) {
    // An installed hotfix patch may take over this method
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 4184);
    // When a patch handles the call, its result is cast and returned, and the layout is not
    // inflated here.
    if (proxyResult.isSupported) {
      return (HiddenVarDebugDialogBindingBase) proxyResult.result;
    }
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static com.ss.union.interactstory.databinding.HiddenVarDebugDialogBindingBase inflate(LayoutInflater inflater, Object bindingComponent) {
    // A null parent with attachToParent false leaves the returned root detached, so the caller
    // must add it to a view tree itself.
    return (HiddenVarDebugDialogBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.is_dialog_hidden_var_debug, null, false, bindingComponent);
  }
}
