/*
 * Concrete binding for the logoff layout, with no variables, includes or observed fields. It maps
 * a three-slot array into the account-safety base class and keeps a private root. Its binding
 * cycle only sets and clears one dirty bit, and only invalidateAll consults PatchProxy.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.SelectedItemView;
import com.ss.union.widget.TitleBar;

public class LogoffBinding extends AccountSafeBinding {

  /**
   * This subclass's own redirect, distinct from the inherited patchRedirect.
   */
  public static ChangeQuickRedirect patchRedirect45;
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Slot 1 becomes titleBar and slot 2 becomes safeItem in the private constructor; slot 0 is
    // the root.
    viewsWithIds.put(R.id.layout_title, 1);
    viewsWithIds.put(R.id.logoff_sv, 2);
  }

  private long dirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public LogoffBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }

  private LogoffBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observed fields are registered, so there is nothing for onFieldChange to match.
    super(bindingComponent, root, 0, (TitleBar) bindings[1], (SelectedItemView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect45, false, 4743).isSupported) {
      return;
    }
    synchronized (this) {
      // This is the single flag; hasPendingBindings reports pending work until executeBindings
      // clears it.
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
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // The flag is cleared under the same lock that invalidateAll uses.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
