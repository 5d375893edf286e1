/*
 * Concrete binding for the edit dialog layout, whose ConstraintLayout root is kept as mboundView0.
 * mapBindings fills a five-slot array from sViewsWithIds, and the private constructor casts slots
 * 3, 2, 4 and 1 into btnSave, etEdit, tips and tvTitle. Without variables, mDirtyFlags only tracks
 * whether a pass is owed; invalidateAll sets it and executeBindings clears it under this object's
 * lock.
 */
package com.ss.union.debug.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.debug.R;

public class EditDialogBindingImpl extends EditDialogBinding {
  public static ChangeQuickRedirect changeQuickRedirect2;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.et_edit, 2);
    sViewsWithIds.put(R.id.btn_save, 3);
    // tips is slot 4, the third view argument passed to the base constructor.
    sViewsWithIds.put(R.id.tips, 4);
  }
  private long mDirtyFlags = -1L;
  private final ConstraintLayout mboundView0;

  public EditDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 5 is the array length: the root plus four mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private EditDialogBindingImpl(DataBindingComponent bindingComponent, android.view.View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, ((Button) bindings[3]), ((EditText) bindings[2]),
        ((TextView) bindings[4]), ((TextView) bindings[1]));
    this.mboundView0 = ((ConstraintLayout) bindings[0]);
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Called last, so the requested first pass sees all fields set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 380).isSupported) {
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
        // Any nonzero value counts, including the initial -1.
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
      // Reading and zeroing under one lock means a concurrent invalidateAll either lands before,
      // and is cleared, or lands after, and stays pending.
      mDirtyFlags = 0;
    }
  }
}
