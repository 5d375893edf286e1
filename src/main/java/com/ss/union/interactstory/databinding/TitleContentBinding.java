/*
 * Builds its binding from a 7-slot array with a LinearLayout root and six views found by id, and
 * passes the six to AmwayDialogBinding. With no variables and no includes, its dirty flag only
 * marks that a rebind was requested, and executeBindings just clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class TitleContentBinding extends AmwayDialogBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * With no includes, sIncludes is null and every view other than the root is found through this
   * id map.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // views
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.title_tv, 1);
    sViewsWithIds.put(R.id.content, 2);
    sViewsWithIds.put(R.id.content_iv, 3);
    sViewsWithIds.put(R.id.line_view, 4);
    sViewsWithIds.put(R.id.btn_left_tv, 5);
    sViewsWithIds.put(R.id.btn_right_tv, 6);
  }

  public TitleContentBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private TitleContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views are passed as btn_left_tv, btn_right_tv, content, content_iv, line_view and title_tv,
    // which are slots 5, 6, 2, 3, 4 and 1. The 0 means no observed local fields.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (View) bindings[4]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ChangeQuickRedirect patchRedirect;

  @Override
  public void invalidateAll() {
    // Only invalidateAll consults PatchProxy here; hasPendingBindings and executeBindings go
    // straight to the flags.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3903).isSupported) {
      return;
    }
    synchronized(this) {
        // Any nonzero value counts as pending, so this one flag is enough to trigger a rebind.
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
    // With no observed fields, every localFieldId returns false.
    switch (localFieldId) {
      default:
        return false;
    }
  }
}
