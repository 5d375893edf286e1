/*
 * Binds the recommend item layout: a root LinearLayout and thirteen id-mapped views are collected
 * into a fourteen-slot array. The thirteen views go to AmWayItemBinding, while the root stays
 * private in mboundView0. The layout has no variables, so invalidateAll marks one dirty bit and
 * requests a rebind, hasPendingBindings reports whether it is set, and executeBindings clears it
 * without touching any view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class RecommendItemBinding extends AmWayItemBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.is_item_user_header_iv, 1);
    sViewsWithIds.put(R.id.is_item_user_info_ll, 2);
    sViewsWithIds.put(R.id.is_item_user_name, 3);
    sViewsWithIds.put(R.id.is_item_recommend, 4);
    sViewsWithIds.put(R.id.is_item_time, 5);
    sViewsWithIds.put(R.id.is_item_recommend_content, 6);
    sViewsWithIds.put(R.id.is_item_expand, 7);
    sViewsWithIds.put(R.id.is_item_fiction_img, 8);
    sViewsWithIds.put(R.id.is_item_tag_fl, 9);
    sViewsWithIds.put(R.id.is_item_fiction_info_ll, 10);
    sViewsWithIds.put(R.id.is_item_fiction_name, 11);
    sViewsWithIds.put(R.id.is_item_fiction_author_name, 12);
    // Slots run from 1 to 13 and must stay below the array size of 14 passed to mapBindings,
    // because slot 0 is taken by the root.
    sViewsWithIds.put(R.id.is_item_amway_divide, 13);
  }

  private long mDirtyFlags;
  private final android.widget.LinearLayout mboundView0;

  public RecommendItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private RecommendItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order. For example,
    // is_item_amway_divide in slot 13 is passed first as an ImageView, and is_item_user_header_iv
    // in slot 1 comes eleventh. Seven TextView arguments mean a misplaced slot compiles but binds
    // the wrong text view.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[13]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[12]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (com.ss.union.interactstory.ui.FlowLayout) bindings[9]
        , (android.widget.TextView) bindings[5]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mDirtyFlags = -1L;
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4552).isSupported) {
      return;
    }
    // 0x1 replaces the constructor's all-ones value, leaving exactly one pending bit for
    // executeBindings to clear.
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
