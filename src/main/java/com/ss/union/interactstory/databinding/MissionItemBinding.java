/*
 * Binds the mission item layout into a seven-slot array and hands the views to
 * MissionItemBaseBinding. The root LinearLayout in slot 0 becomes the layoutAbove field, and the
 * id table supplies slots 1 to 6. There are no variables, so binding work is limited to one dirty
 * bit, set by invalidateAll and cleared by executeBindings.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class MissionItemBinding extends MissionItemBaseBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.mission_item_above_cl, 1);
    sViewsWithIds.put(R.id.mission_item_plus_tv, 2);
    sViewsWithIds.put(R.id.mission_item_icon, 3);
    sViewsWithIds.put(R.id.mission_item_above_bottom, 4);
    sViewsWithIds.put(R.id.mission_item_plus_, 5);
    sViewsWithIds.put(R.id.mission_item_plus_icon, 6);
  }

  private long mDirtyFlags;

  public MissionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private MissionItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot mapping example: mission_item_above_bottom is slot 4 and arrives as layoutRoot, while
    // mission_item_above_cl is slot 1 and arrives as layoutContent. Argument order must match
    // MissionItemBaseBinding's constructor, not slot order.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.widget.LinearLayout) bindings[0]
        );
    this.mDirtyFlags = -1L;
    // layoutAbove holds slot 0, the root view, and its tag is cleared after mapping and before
    // setRootTag runs.
    this.layoutAbove.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4560).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x1 overwrites the constructor's all-ones value, so exactly one bit remains for
        // executeBindings to clear.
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
