/*
 * Declares the views of the edit dialog layout, a Button, an EditText and two TextViews, and
 * inflates is_debug_dialog_edit through data binding. The three-argument inflate offers the call
 * to PatchProxy first, then uses the default component via the four-argument form.
 */
package com.ss.union.debug.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public abstract class EditDialogBinding extends ViewDataBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  public final Button btnSave;

  public final EditText etEdit;

  public final TextView tips;

  public final TextView tvTitle;

  public EditDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSave, EditText etEdit, TextView tips, TextView tvTitle) {
    // The assignment order differs from the parameter order; each field still takes its own
    // argument.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etEdit = etEdit;
    this.tvTitle = tvTitle;
    this.tips = tips;
  }

  public static EditDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // attachToRoot is carried as a Byte of 1 or 0; when PatchProxy supports the call, its result
    // is returned as the binding.
    PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, root, new Byte(attachToRoot ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 379);
    if (result.isSupported) {
      return (EditDialogBinding) result.result;
    }
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditDialogBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated dialog view is also added to root.
    return ((EditDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.is_debug_dialog_edit, root, attachToRoot, component));
  }
}
