/*
 * Binds a layout whose root is a FrameLayout holding a RecyclerView and a CommonErrorView, and
 * hands both views to RecyclerErrorBinding through its constructor. The layout has no variables
 * and no included layouts, so mDirtyFlags only records that a rebind was requested, and
 * executeBindings just clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.CommonErrorView;

public class AcademyListBinding extends RecyclerErrorBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps view ids to slots in the binding array: academy_rv goes to slot 1 and emptyErrorView to
   * slot 2, while slot 0 is kept for the root.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  private final FrameLayout rootLayout;

  /**
   * Starts with every bit set, so hasPendingBindings reports true until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.academy_rv, 1);
    sViewsWithIds.put(R.id.emptyErrorView, 2);
  }

  public AcademyListBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks root and fills a 3-slot array, which the private constructor then unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private AcademyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observed fields, so onFieldChange never has a case to
    // handle.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (CommonErrorView) bindings[2]
        );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ChangeQuickRedirect patchRedirect;

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3728).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x1 is the only flag here, and any nonzero value counts as a pending rebind.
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
