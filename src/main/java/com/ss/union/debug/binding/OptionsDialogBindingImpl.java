/*
 * Concrete binding for the options dialog layout, keeping its ConstraintLayout root as
 * mboundView0. mapBindings collects five slots, the root first and tv_title, tv_desc, line and
 * content_ll at 1 to 4, and the private constructor passes them to the base in reverse, from slot
 * 4 down to slot 1. The shared mDirtyFlags, guarded by this object's lock, only records whether a
 * binding pass is outstanding.
 */
package com.ss.union.debug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public class OptionsDialogBindingImpl extends OptionsDialogBinding {
  public static ChangeQuickRedirect changeQuickRedirect3;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.tv_desc, 2);
    sViewsWithIds.put(R.id.line, 3);
    // content_ll at slot 4 becomes contentLl, the first view argument to the base.
    sViewsWithIds.put(R.id.content_ll, 4);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public OptionsDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array length: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private OptionsDialogBindingImpl(DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, ((LinearLayoutCompat) bindings[4]), ((View) bindings[3]),
        ((TextView) bindings[2]), ((TextView) bindings[1]));
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Returning early on a supported PatchProxy result leaves mDirtyFlags and the rebind request
    // untouched.
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect3, false, 384).isSupported) {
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
    // Returns false for every field id, so no change notice marks the binding dirty.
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
