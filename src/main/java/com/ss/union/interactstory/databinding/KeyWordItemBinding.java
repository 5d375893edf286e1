/*
 * Concrete binding for the keyword item layout, a LinearLayout that holds an image and a keyword
 * text, with no variables. The constructor maps three slots and hands the root LinearLayout to
 * KeyWordItemBindingBase as its container field instead of keeping a root field of its own.
 * dirtyFlags is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class KeyWordItemBinding extends KeyWordItemBindingBase {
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
    sViewsWithIds.put(R.id.key_word_tv, 2);
  }

  /**
   * All bits are set at the start, so the binding reports pending work until the first
   * executeBindings.
   */
  private long dirtyFlags = -1L;

  public KeyWordItemBinding(androidx.databinding.
        DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 for the root container, 1 for the image and 2 for the keyword text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private KeyWordItemBinding(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, so onFieldChange is never given a change to handle.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // The root is reached through the inherited container field; its tag, already read by
    // mapBindings, is cleared before setRootTag stores this binding.
    this.container.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // A supported PatchProxy result returns before the flags change, so hasPendingBindings keeps
    // reporting whatever value the flags had.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3970).isSupported) {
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
    return false ;
  }
  @Override
  public void executeBindings() {
    // Nothing is bound here; only the dirty flags are cleared.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
