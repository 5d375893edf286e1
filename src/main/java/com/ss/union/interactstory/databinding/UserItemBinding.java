/*
 * Concrete binding for the user item layout: an avatar image, a name, a hot icon and a hot text
 * inside a ConstraintLayout, with no variables. The public constructor maps five slots through
 * sViewsWithIds. The private constructor passes slots 1, 3, 4 and 2 to UserItemBindingBase in its
 * parameter order and keeps slot 0 as its root. invalidateAll, hasPendingBindings and
 * executeBindings share the single dirty bit that marks a rebind as pending.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.facebook.drawee.view.SimpleDraweeView;
import com.ss.union.interactstory.R;

public class UserItemBinding extends UserItemBindingBase {
  public static ChangeQuickRedirect patchRedirect;

  private static final
  ViewDataBinding.IncludedLayouts
   sIncludes;
  private static final
  SparseIntArray
   sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image, 1);
    sViewsWithIds.put(R.id.tvName, 2);
    sViewsWithIds.put(R.id.ivHot, 3);
    sViewsWithIds.put(R.id.tvHot, 4);
  }
  // views
  private final ConstraintLayout root;

  /**
   * Starts with all bits set, so hasPendingBindings is true from construction until
   * executeBindings runs.
   */
  private long dirtyFlags = -1L;

  public UserItemBinding(androidx.databinding.
        DataBindingComponent bindingComponent, View root) {
    // Five slots: the root at 0 and the four ids at 1 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private UserItemBinding(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 becomes avatar, 3 hotIcon, 4 hotTv and 2 nameTv; zero local fields are observed.
    super(bindingComponent, root, 0
        , (SimpleDraweeView) bindings[1]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[2]
        );
    this.root = (ConstraintLayout) bindings[0];
    // Clears the root tag that mapBindings already read, then setRootTag stores this binding on
    // the root view.
    this.root.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A supported proxy result skips setting the dirty bit and requesting a rebind.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3974).isSupported) {
      return;
    }

    synchronized (this) {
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
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No fields are observed, so a change is never delivered here.
    return false ;
  }
  @Override
  public void executeBindings() {
    // Nothing is bound here; only the dirty flags are cleared.
    long dirtyFlags = 0;
    synchronized (this) {
      // Copies and resets under the lock, so a concurrent invalidateAll is either cleared by this
      // pass or left for the next one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
