/*
 * Binds the shelf action item layout: a picture, title, author, description, exit text, pear and
 * close icons, and an action row holding exchange and shelf buttons. The public constructor fills
 * eleven slots with mapBindings. The private one passes all of them, root included, to
 * ShelfActionBindingBase, then uses the inherited rootLayout to clear the tag and tags the root
 * with this binding. With no variables, the binding passes only set, test and clear the dirty
 * flag.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.common.utility.view.DrawableCenterTextView;
import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class ShelfActionItemBinding extends ShelfActionBindingBase {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids take slots 1 to 10 in this table; the private constructor reads the same slot numbers.
   */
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
    sViewsWithIds.put(R.id.is_action_ll, 8);
    sViewsWithIds.put(R.id.is_exchange, 9);
    sViewsWithIds.put(R.id.is_shelf, 10);
  }

  /**
   * -1 sets every bit, so hasPendingBindings() is true before the first executeBindings().
   */
  private long dirtyFlags = -1;

  public ShelfActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Eleven slots: the root at 0 and ten ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ShelfActionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: slot 0 becomes rootLayout, followed by is_action_ll from 8, is_author from 3,
    // is_close from 7, is_desc from 4, is_exchange from 9, is_exit from 5, is_pear from 6, is_pic
    // from 1, is_shelf from 10 and is_title from 2.
    super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (LinearLayout) bindings[8], (TextView) bindings[3], (ImageView) bindings[7], (TextView) bindings[4], (DrawableCenterTextView) bindings[9], (TextView) bindings[5], (ImageView) bindings[6], (SimpleDraweeView) bindings[1], (DrawableCenterTextView) bindings[10], (MediumTextView) bindings[2]);
    // This works because super has already stored slot 0 in rootLayout; this class keeps no root
    // field of its own.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4182).isSupported) return;
    synchronized(this) {
      dirtyFlags = 0x1L;
    }
    // Called after the flag is set and the lock released, so executeBindings runs later and sees
    // the new flag.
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // After this, hasPendingBindings is false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
