/*
 * Concrete binding for the debug page layout, whose root is a LinearLayout held privately as
 * mboundView0. mapBindings gathers a five-slot array, with the root at slot 0 and the four mapped
 * ids at slots 1 to 4, which the private constructor casts into the inherited fields. Since the
 * layout binds nothing, mDirtyFlags only records whether a pass is pending, and executeBindings
 * just clears it.
 */
package com.ss.union.debug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public class DebugPageBindingImpl extends DebugPageBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_rl, 1);
    sViewsWithIds.put(R.id.back_iv, 2);
    sViewsWithIds.put(R.id.title_tv, 3);
    // content_layout is slot 4, the FrameLayout handed to the base as contentLayout.
    sViewsWithIds.put(R.id.content_layout, 4);
  }
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView0;

  public DebugPageBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array length: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private DebugPageBindingImpl(DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, ((ImageView) bindings[2]), ((FrameLayout) bindings[4]),
        ((RelativeLayout) bindings[1]), ((TextView) bindings[3]));
    this.mboundView0 = ((LinearLayout) bindings[0]);
    // Only the root's tag is cleared here; setRootTag then ties this binding to the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 372).isSupported) {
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
    // The check runs under the same lock that invalidateAll and executeBindings take, so a flag
    // set on another thread is seen.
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
