/*
 * Binds the open-setting dialog, whose root is a RoundedConstraintLayout, to its five views with
 * ids: a background image, a close image, a title text, a description text and a go-open button.
 * The public constructor collects them with mapBindings, and the private one casts each slot to
 * its type and hands it to the base. With no variables, the binding passes only manage the dirty
 * flag: invalidateAll sets it and requests a rebind, and executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.RoundedConstraintLayout;

public class OpenSettingBinding extends OpenSettingBindingBase {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.iv_bg, 1);
    sViewsWithIds.put(R.id.iv_close, 2);
    sViewsWithIds.put(R.id.tv_open_setting, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.btn_go_open, 5);
  }

  private final RoundedConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public OpenSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 6: the root in slot 0 plus slots 1 to 5 from the table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private OpenSettingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // btn_go_open in slot 5 is passed first as the open button, then iv_bg in slot 1 and iv_close
    // in slot 2, then tv_desc in slot 4 before tv_open_setting in slot 3.
    super(bindingComponent, root, 0, (TextView) bindings[5], (ImageView) bindings[1], (ImageView) bindings[2], (TextView) bindings[4], (TextView) bindings[3]);
    // Slot 0 is the root, so this cast fails if the layout's root is not a
    // RoundedConstraintLayout.
    this.rootLayout = (RoundedConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4190).isSupported) return;
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returning false reports the variable id as not handled, for every id.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero value counts, so both the initial -1 and the 1 set by invalidateAll report
      // pending work.
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
