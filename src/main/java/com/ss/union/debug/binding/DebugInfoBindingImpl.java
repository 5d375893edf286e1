/*
 * Concrete binding for the debug info layout, whose root is a ConstraintLayout kept privately as
 * mboundView0. mapBindings fills a six-slot array, with the root in slot 0 and the five ids from
 * sViewsWithIds in slots 1 to 5, and the private constructor casts those slots into the inherited
 * fields. The dirty flag only tracks whether a binding pass is still owed, since executeBindings
 * has no view updates to make.
 */
package com.ss.union.debug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public class DebugInfoBindingImpl extends DebugInfoBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slots map to constructor arguments: back_iv is slot 2, so backIv is bindings[2], and
    // is_copy_btn at slot 5 becomes isCopyBtn.
    sViewsWithIds.put(R.id.title_rl, 1);
    sViewsWithIds.put(R.id.back_iv, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    sViewsWithIds.put(R.id.is_info_tv, 4);
    sViewsWithIds.put(R.id.is_copy_btn, 5);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public DebugInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 6 is the array length: the root plus five mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DebugInfoBindingImpl(DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, ((ImageView) bindings[2]), ((TextView) bindings[5]),
        ((TextView) bindings[4]), ((RelativeLayout) bindings[1]), ((TextView) bindings[3]));
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Runs last, once every field is set, so the first pass is requested with the views in place.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When PatchProxy handles the call, mDirtyFlags stays as it is and no rebind is requested.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 376).isSupported) {
      return;
    }
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
