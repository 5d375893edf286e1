package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.view.DrawableCenterTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

/**
 * Binds the shelf item layout by casting each entry of the bindings array and passing it to the
 * DialogContentBinding constructor.
 */
public class ShelfItemBinding extends DialogContentBinding {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.is_pic, 1);
    sViewsWithIds.put(R.id.is_title, 2);
    sViewsWithIds.put(R.id.is_author, 3);
    sViewsWithIds.put(R.id.is_desc, 4);
    sViewsWithIds.put(R.id.is_exit, 5);
    sViewsWithIds.put(R.id.is_pear, 6);
    sViewsWithIds.put(R.id.is_close, 7);
    sViewsWithIds.put(R.id.is_exchange, 8);
    sViewsWithIds.put(R.id.is_shelf, 9);
  }

  /**
   * Starts at -1, every bit set, so hasPendingBindings() reports pending work until executeBindings() first clears it.
   */
  private long dirtyFlags = -1;

  public ShelfItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 10 covers index 0 for the root layout plus the nine ids mapped to 1 through 9 above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ShelfItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (TextView) bindings[3], (ImageView) bindings[7], (TextView) bindings[4], (DrawableCenterTextView) bindings[8], (TextView) bindings[5], (ImageView) bindings[6], (SimpleDraweeView) bindings[1], (DrawableCenterTextView) bindings[9], (MediumTextView) bindings[2]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, so the flag is set only after every view has been handed to super.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4178).isSupported) return;
    synchronized(this) {
      // Only bit 0 is used, and any nonzero value makes hasPendingBindings() return true.
      dirtyFlags = 0x1L;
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
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear happen under one lock, so a bit set by invalidateAll() on another thread afterwards stays
    // set for the next pass.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, matching the local field count of 0 given to super.
    return false;
  }
}
