/*
 * Binds the income item layout: a root ConstraintLayout plus six id-mapped views, collected into a
 * seven-slot array and passed to IncomeSourceBinding. The root is kept privately in mboundView0,
 * and its tag is cleared after mapping. The layout has no variables, so the binding cycle only
 * sets, reports and clears one dirty bit.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class IncomeItemBinding extends IncomeSourceBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.is_icon, 1);
    sViewsWithIds.put(R.id.is_source_name, 2);
    sViewsWithIds.put(R.id.is_percent, 3);
    sViewsWithIds.put(R.id.is_month_income, 4);
    sViewsWithIds.put(R.id.is_percent_bg, 5);
    // These slot numbers decide what the constructor casts: is_icon is slot 1 as an ImageView, and
    // is_percent_value is slot 6 as a plain View.
    sViewsWithIds.put(R.id.is_percent_value, 6);
  }

  private long mDirtyFlags;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public IncomeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private IncomeItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed in the superclass's parameter order, which runs 1, 4, 3, 5, 6, 2 rather
    // than slot order. Slots 2 and 4 are both MediumTextView, so swapping them would compile but
    // bind the wrong view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (com.ss.union.widget.MediumTextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.FrameLayout) bindings[5]
        , (android.view.View) bindings[6]
        , (com.ss.union.widget.MediumTextView) bindings[2]
        );
    // All bits stay set until invalidateAll replaces them with 0x1. If the proxy check in
    // invalidateAll returns early, the binding still reads as pending.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4544).isSupported) {
      return;
    }
    synchronized(this) {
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
    // Nothing is bound here; only the dirty flags are cleared.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

}
