/*
 * Concrete binding for the common item layout. The public constructor collects the layout's views
 * into a seven-slot array, with slot 0 for the root and the others as mapped in sViewsWithIds, and
 * the private one casts each slot into the inherited fields. With nothing to bind, mDirtyFlags
 * only records whether a binding pass is owed: invalidateAll sets it, hasPendingBindings reads it
 * and executeBindings clears it, each under this object's lock.
 */
package com.ss.union.debug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public class CommonItemBindingImpl extends CommonItemBinding {
  public static ChangeQuickRedirect changeQuickRedirect5;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Slot numbers decide the constructor casts: iv_arrow is slot 3, so ivArrow comes from
    // bindings[3], and line is slot 6.
    sViewsWithIds.put(R.id.place_holder_view, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.iv_arrow, 3);
    sViewsWithIds.put(R.id.tv_desc, 4);
    sViewsWithIds.put(R.id.tv_value, 5);
    sViewsWithIds.put(R.id.line, 6);
  }
  /**
   * -1 sets every bit, so a new instance reports pending bindings even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public CommonItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 7 is the array length: the root plus the six mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private CommonItemBindingImpl(DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, ((ConstraintLayout) bindings[0]), ((ImageView) bindings[3]),
        ((View) bindings[6]), ((View) bindings[1]), ((TextView) bindings[4]),
        ((TextView) bindings[2]), ((TextView) bindings[5]));
    // this.root is slot 0 of the mapped array, while setRootTag below takes the View parameter
    // instead.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect5, false, 392).isSupported) {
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
