/*
 * Binds the detail ending layout, which has no variables and no observed data. It maps the root
 * NestedScrollView and the ending view. invalidateAll sets the single bit 0x1 and calls
 * requestRebind, and the pass that follows only resets the flags, after which hasPendingBindings
 * returns false.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.detail.widget.DetailEndingView;

public class FragmentDetailEndingBindingImpl extends FragmentDetailEndingBinding {

  /**
   * Separate from the base class's changeQuickRedirect; in this class only invalidateAll reads it.
   */
  public static ChangeQuickRedirect changeQuickRedirect31;

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final NestedScrollView scrollView;

  /**
   * Every bit is set until the constructor's invalidateAll replaces the value with 0x1.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Two slots: 0 is the root, found without an id entry, and 1 is R.id.ending_view.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ending_view, 1);
  }

  public FragmentDetailEndingBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private FragmentDetailEndingBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields because nothing is observed, which is why onFieldChange can simply return
    // false.
    super(bindingComponent, root, 0
        , (DetailEndingView) bindings[1]
    );
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect31, false, 4342).isSupported) {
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
  public void executeBindings() {
    // Only takes and clears the flags under the lock; no view is changed.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
