/*
 * Concrete binding for the divider layout, whose only mapped view is the root, kept as
 * mboundView0. With no ids to map, the bindings array has one slot, and the dirty-flag methods
 * only record and clear a pending pass for which executeBindings has no work.
 */
package com.ss.union.debug.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DividerItemBindingImpl extends DividerItemBinding {
  public static ChangeQuickRedirect changeQuickRedirect6;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    // Null means no view ids are mapped, so mapBindings fills only slot 0.
    sViewsWithIds = null;
  }
  private long mDirtyFlags = -1L;
  private final View mboundView0;

  public DividerItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 1 is the array length, just the root.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private DividerItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    // The base constructor takes no view arguments, so the root is stored only here.
    super(bindingComponent, root, 0);
    this.mboundView0 = ((View) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect6, false, 396).isSupported) {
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
      // The value is nonzero after construction or invalidateAll and zero after executeBindings.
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
