/*
 * Concrete binding for the about layout, which has no variables and one included title bar. Static
 * tables tell mapBindings which slot of a five-entry array each view fills, and the private
 * constructor passes those slots to the base class. Dirty state, pending checks, the lifecycle
 * owner and execution are all forwarded to the title bar. Each overridden method except
 * setVariable returns early when PatchProxy reports the call as supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class AboutBinding extends AboutBaseBinding {

  public static ChangeQuickRedirect patchRedirect;
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(5);
    // The include sits in the root view at slot 0, and its binding is stored at slot 1.
    includes.setIncludes(0, new String[] {"is_title_bar_layout"}, new int[] {1}, new int[] {R.layout.is_title_bar_layout});
    viewsWithIds = new SparseIntArray();
    // These slot numbers must match the casts in the private constructor: version 2, privacy 3,
    // user agreement 4.
    viewsWithIds.put(R.id.version_tv, 2);
    viewsWithIds.put(R.id.privacy_policy, 3);
    viewsWithIds.put(R.id.user_agreement, 4);
  }

  private long dirtyFlags = -1L;

  public AboutBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
  }

  private AboutBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 1, (TextView) bindings[3], (LinearLayout) bindings[0],
        (BaseMediumTextBinding) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4753).isSupported) {
      return;
    }
    synchronized (this) {
      // Bit 0x2 marks the whole layout for rebinding, apart from the 0x1 bit that title-bar
      // changes set.
      dirtyFlags = 0x2L;
    }
    titleBarLayout.invalidateAll();

    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4754);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included title bar also counts, so callers only need to ask this
    // binding.
    if (titleBarLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 4751).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    titleBarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, patchRedirect, false, 4752);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBarLayout((BaseMediumTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBarLayout(BaseMediumTextBinding TitleBarLayout, int fieldId) {
    switch (fieldId) {
      // For example, a title-bar change with fieldId 0 ORs 0x1 into dirtyFlags and returns true;
      // any other id returns false and sets nothing.
      case 0 :
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 4755).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized (this) {
      // Reading and clearing the flags under the lock keeps a change that arrives mid-bind for the
      // next pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    executeBindingsOn(titleBarLayout);
  }
}
