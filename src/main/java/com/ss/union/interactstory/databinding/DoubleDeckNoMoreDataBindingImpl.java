/*
 * Fills DoubleDeckNoMoreDataBinding for a layout made of a single text view with no variables.
 * With no id table, mapBindings returns a single slot, the root, which is the text view. Rebinding
 * only clears the dirty flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;

public class DoubleDeckNoMoreDataBindingImpl extends DoubleDeckNoMoreDataBinding {

  public static ChangeQuickRedirect quickRedirect;

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds;

  static {
    // Null because the root is the only bound view, so there are no ids to map.
    viewsWithIds = null;
  }

  private long mDirtyFlags = -1;

  public DoubleDeckNoMoreDataBindingImpl(DataBindingComponent bindingComponent, View root) {
    // One slot: the root view, which the superclass receives as noMoreText.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, DoubleDeckNoMoreDataBindingImpl.includes, viewsWithIds));
  }

  private DoubleDeckNoMoreDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
          , (android.widget.TextView) bindings[0]
    );
    // noMoreText is the root, so this clears the root's tag.
    this.noMoreText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (!PatchProxy.proxy(new Object[0], this, quickRedirect, false, 4230).isSupported) {
      synchronized (this) {
        // Set to 1 so the rebind requested next has a pending flag to clear.
        mDirtyFlags = 1;
      }
      requestRebind();
    }
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The layout has no variables, so there is nothing to bind.
    synchronized (this) {
      long dirtyFlags = mDirtyFlags;
      // Nothing is bound from data; resetting the flags makes hasPendingBindings false.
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
