/*
 * Concrete binding for the circle tab item layout, which binds no variables and only exposes its
 * views. The public constructor calls mapBindings to collect the root and five id-bearing children
 * into a six-slot array, using sViewsWithIds to pick each view's slot. The private constructor
 * hands slots 1 to 5 to CircleTabItemBindingBase and keeps slot 0 as the root. dirtyFlags records
 * whether a rebind is pending: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it.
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
import com.ss.union.interactstory.ui.FollowView;

public class CircleTabItemBinding extends CircleTabItemBindingBase {
  public static ChangeQuickRedirect patchRedirect12;

  private static final
  ViewDataBinding.IncludedLayouts
   sIncludes;
  private static final
  SparseIntArray
   sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its index in the bindings array; index 0 is left for the root, so ids
    // start at 1 and the size given to mapBindings must be the largest index plus one (5 + 1 = 6).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.circle_item_head, 1);
    sViewsWithIds.put(R.id.circle_name, 2);
    sViewsWithIds.put(R.id.circle_hot, 3);
    sViewsWithIds.put(R.id.tvHot, 4);
    sViewsWithIds.put(R.id.circle_status, 5);
  }
  // views
  private final ConstraintLayout root;

  /**
   * Starts at -1, with all bits set, so the binding counts as pending until invalidateAll runs in
   * the constructor and sets the single bit 0x1.
   */
  private long dirtyFlags = -1L;

  public CircleTabItemBinding(androidx.databinding.
        DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CircleTabItemBinding(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 0 tells the base class this layout observes no local fields, which is why onFieldChange
    // returns false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (SimpleDraweeView) bindings[1]
        , (TextView) bindings[2]
        , (FollowView) bindings[5]
        , (TextView) bindings[4]
        );
    this.root = (ConstraintLayout) bindings[0];
    // mapBindings has already read the root's tag, so it is cleared; setRootTag then stores this
    // binding on the root view.
    this.root.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When PatchProxy reports isSupported, the method returns without touching dirtyFlags or
    // requesting a rebind.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect12, false, 3982).isSupported) {
      return;
    }

    // Written under the instance lock, matching the locked reads in hasPendingBindings and
    // executeBindings.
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
      // Reading and resetting happen in one locked step, so an invalidateAll that runs
      // concurrently either lands before the read or leaves its bit for the next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
