/*
 * Binds the hidden-variable debug dialog layout. The public constructor collects the root and two
 * views with ids using mapBindings, and the private constructor hands the LinearLayout and
 * ListView to the base class as final fields. The layout declares no variables, so binding work is
 * only dirty-flag bookkeeping. invalidateAll sets bit 0 and asks for a rebind, hasPendingBindings
 * reports any nonzero flags, and executeBindings clears them without touching a view.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class HiddenVarDebugDialogBinding extends HiddenVarDebugDialogBindingBase {
  public static ChangeQuickRedirect changeQuickRedirect;

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
   * these slots start at 1.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  // View ids and their index in the bindings array
  static {
    sViewsWithIds.put(R.id.layout_fields, 1);
    sViewsWithIds.put(R.id.list_vars, 2);
  }

  private final ConstraintLayout rootLayout;

  /**
   * Starts at -1, with every bit set, but the constructor's closing invalidateAll call sets it to
   * 1, so a rebind is pending either way.
   */
  private long dirtyFlags = -1;

  public HiddenVarDebugDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Size 3 is one slot for the root plus the two ids above, giving indexes 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private HiddenVarDebugDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero is the localFieldCount, since no observable fields are tracked; each cast must match
    // the view type at slots 1 and 2, or a ClassCastException is thrown.
    super(bindingComponent, root, 0, (LinearLayout) bindings[1], (ListView) bindings[2]);
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's layout tag left from inflation, and setRootTag then tags the root with
    // this binding so the binding can be found from the view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // An installed hotfix patch may take over this method
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4186).isSupported) return;
    synchronized(this) {
      // Setting bit 0 makes hasPendingBindings() true until executeBindings() clears it.
      dirtyFlags = 0x1L;
    }
    // Runs after the lock is released and schedules executeBindings rather than running it now.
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
    // The copy is taken and the field zeroed under one lock, so hasPendingBindings turns false
    // once this returns and stays false until invalidateAll runs again.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
