/*
 * Concrete binding for a message list item, with no variables, includes or observed fields. It
 * maps a five-slot array into the MessageItemSystemBinding base class and tracks one dirty bit
 * that invalidateAll sets and executeBindings clears. Only invalidateAll consults PatchProxy.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class MessageItemBinding extends MessageItemSystemBinding {

  public static ChangeQuickRedirect patchRedirect44;
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot numbers must match the casts in the private constructor, which passes slots 4, 2, 3, 0
    // and 1 in that order.
    viewsWithIds.put(R.id.is_message_title, 1);
    viewsWithIds.put(R.id.is_message_content, 2);
    viewsWithIds.put(R.id.is_message_pic, 3);
    viewsWithIds.put(R.id.comment_time, 4);
  }

  private long dirtyFlags = -1L;

  public MessageItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private MessageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[2],
        (SimpleDraweeView) bindings[3], (LinearLayout) bindings[0], (TextView) bindings[1]);
    // Clears the tag on the inherited contentLayout view before setRootTag stores this binding on
    // the root.
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect44, false, 4739).isSupported) {
      return;
    }
    synchronized (this) {
      // 0x1 is the only flag; hasPendingBindings stays true until executeBindings resets it to 0.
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
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registered zero observed fields, so there is nothing to match here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
