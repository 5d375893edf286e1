/*
 * Concrete binding for the account-settings layout, which has no variables, no includes and no
 * observed fields. mapBindings fills a seven-slot array from the id table, and the private
 * constructor casts those slots into the base class's rows. invalidateAll and executeBindings only
 * set and clear a single dirty bit, and only invalidateAll consults PatchProxy.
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
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.mine.views.SelectedItemView;
import com.ss.union.widget.TitleBar;

public class AccountSettingContentBinding extends AccountSettingBinding {

  /**
   * Separate from the inherited patchRedirect, which the base class's static factory uses.
   */
  public static ChangeQuickRedirect patchRedirect46;
  private static final ViewDataBinding.IncludedLayouts includes = null;
  private static final SparseIntArray viewsWithIds;

  static {
    viewsWithIds = new SparseIntArray();
    // Each slot number here must match a cast in the private constructor; slot 0 is the root and
    // is not listed.
    viewsWithIds.put(R.id.layout_title, 1);
    viewsWithIds.put(R.id.certification_sv, 2);
    viewsWithIds.put(R.id.about_check_update, 3);
    viewsWithIds.put(R.id.privacy_sv, 4);
    viewsWithIds.put(R.id.about_sv, 5);
    viewsWithIds.put(R.id.logout_tv, 6);
  }

  // views
  private final LinearLayout rootLayout;
  private long dirtyFlags = -1L;

  public AccountSettingContentBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }

  private AccountSettingContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The super call registers zero observed fields because nothing in this layout is observable.
    super(bindingComponent, root, 0, (SelectedItemView) bindings[3], (SelectedItemView) bindings[5],
        (SelectedItemView) bindings[2], (TitleBar) bindings[1], (TextView) bindings[6],
        (SelectedItemView) bindings[4]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect46, false, 4747).isSupported) {
      return;
    }
    synchronized (this) {
      // 0x1 is the only flag this layout uses.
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
    // Only this binding's own flag is checked, since it has no included bindings.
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
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
}
