/*
 * Binds the IKnow dialog layout, which has six views with ids: a title, a max-height scroll view,
 * a RecyclerView, top and bottom shadow views and a confirm TextView. The public constructor
 * gathers them with mapBindings, and the private one passes them to the base class in that class's
 * parameter order, not in slot order. No variables exist, so invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear the dirty flags.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISMaxHeightScrollView;
import com.ss.union.widget.MediumTextView;

public class IKnowDialogBinding extends IKnowDialogBindingBase {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The slot numbers here decide which bindings index each view lands in; the private constructor
   * reads the same numbers, so both must change together.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.tv_title, 1);
    sViewsWithIds.put(R.id.scrollview, 2);
    sViewsWithIds.put(R.id.content_rv, 3);
    sViewsWithIds.put(R.id.view_top_shadow, 4);
    sViewsWithIds.put(R.id.view_bottom_shadow, 5);
    sViewsWithIds.put(R.id.btn_iknow, 6);
  }

  private final ConstraintLayout rootLayout;

  private long dirtyFlags = -1;

  public IKnowDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root at 0 and the six ids at 1 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private IKnowDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace: btn_iknow in slot 6 becomes the first view argument, content_rv in slot 3 and
    // scrollview in slot 2 follow, tv_title in slot 1 goes fourth, and view_bottom_shadow in slot
    // 5 comes before view_top_shadow in slot 4.
    super(bindingComponent, root, 0, (TextView) bindings[6], (RecyclerView) bindings[3], (ISMaxHeightScrollView) bindings[2], (MediumTextView) bindings[1], (View) bindings[5], (View) bindings[4]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the inflation tag on the root, then setRootTag links the root to this binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Called last, after every field is set, so the first rebind sees a complete binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4198).isSupported) return;
    synchronized(this) {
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
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      // Nothing is bound from the copied flags, so clearing them is the whole pass;
      // hasPendingBindings then returns false until invalidateAll runs again.
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
