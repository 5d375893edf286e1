/*
 * Concrete binding for the option item layout, with a LinearLayoutCompat root kept as mboundView0.
 * mapBindings collects four slots, the root at 0 and place, tv_key and tv_value at 1 to 3, which
 * the private constructor casts in that order into the inherited fields. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags under this object's lock to mark,
 * report and clear a pending pass.
 */
package com.ss.union.debug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public class DialogOptionItemBindingImpl extends DialogOptionItemBinding {
  public static ChangeQuickRedirect changeQuickRedirect4;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.place, 1);
    sViewsWithIds.put(R.id.tv_key, 2);
    sViewsWithIds.put(R.id.tv_value, 3);
  }
  /**
   * Begins at -1, all bits set, so hasPendingBindings is true from construction.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayoutCompat mboundView0;

  public DialogOptionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 4 is the array length: the root plus three mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private DialogOptionItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, ((View) bindings[1]), ((TextView) bindings[2]), ((TextView) bindings[3]));
    this.mboundView0 = ((LinearLayoutCompat) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect4, false, 388).isSupported) {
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
    // Returning false for any id tells callers that no variable took the value.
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
    // Returns false because the binding watches no observable fields, so no change triggers a
    // rebind.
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
