/*
 * Concrete binding for the fans list layout, which has no variables but two included bindings: the
 * title bar and the network-error view. mapBindings fills a nine-slot array from the include and
 * id tables, and the private constructor casts those slots into the base class and two private
 * containers. Each included binding owns one dirty bit and the layout as a whole owns a third.
 * Invalidation, pending checks, the lifecycle owner and execution are all passed on to both
 * includes. Every overridden method except setVariable first returns when PatchProxy reports the
 * call as supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISRefreshFooter;
import com.ss.union.interactstory.ui.ProgressWheel;

public class FansActivityContentBinding extends FansActivityBinding {

  public static ChangeQuickRedirect patchRedirect47;
  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;

  static {
    includes = new ViewDataBinding.IncludedLayouts(9);
    // The title bar is included in the root at slot 0 and stored at slot 2; the network-error view
    // is included in the container at slot 1 and stored at slot 3.
    includes.setIncludes(0, new String[] {"is_title_bar_layout"}, new int[] {2}, new int[] {R.layout.is_title_bar_layout});
    includes.setIncludes(1, new String[] {"is_network_error_layout"}, new int[] {3}, new int[] {R.layout.is_network_error_layout});
    viewsWithIds = new SparseIntArray();
    // Slots 4 to 8 must match the casts in the private constructor.
    viewsWithIds.put(R.id.is_no_fans_tv, 4);
    viewsWithIds.put(R.id.is_fans_refresh_layout, 5);
    viewsWithIds.put(R.id.is_mine_fans_rv, 6);
    viewsWithIds.put(R.id.is_fans_refresh_footer, 7);
    viewsWithIds.put(R.id.loading_wheel, 8);
  }

  // views
  private final LinearLayout rootLayout;
  /**
   * Kept private with its tag cleared; it is the parent view of the included network-error layout.
   */
  private final FrameLayout networkErrorContainer;
  private long dirtyFlags = -1L;

  public FansActivityContentBinding(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
  }

  private FansActivityContentBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Two observed local fields: 0 is the title bar and 1 the network-error binding, matching the
    // cases in onFieldChange.
    super(bindingComponent, root, 2, (BaseMediumTextBinding) bindings[2],
        (NetworkErrorBinding) bindings[3], (ISRefreshFooter) bindings[7],
        (SmartRefreshLayout) bindings[5], (RecyclerView) bindings[6], (TextView) bindings[4],
        (ProgressWheel) bindings[8]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.networkErrorContainer = (FrameLayout) bindings[1];
    this.networkErrorContainer.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect47, false, 4761).isSupported) {
      return;
    }
    synchronized (this) {
      // 0x4 marks the whole layout; 0x1 and 0x2 are the title-bar and network-error change bits.
      dirtyFlags = 0x4L;
    }
    titleBarLayout.invalidateAll();
    networkErrorLayout.invalidateAll();

    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect47, false, 4762);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    // If either include has pending work, this binding reports pending work too; the title bar is
    // checked first.
    if (titleBarLayout.hasPendingBindings()) {
      return true;
    }
    if (networkErrorLayout.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect47, false, 4759).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    titleBarLayout.setLifecycleOwner(lifecycleOwner);
    networkErrorLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, patchRedirect47, false, 4760);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBarLayout((BaseMediumTextBinding) object, fieldId);
      case 1 :
        return onChangeNetworkErrorLayout((NetworkErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBarLayout(BaseMediumTextBinding TitleBarLayout, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized (this) {
          dirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }
  private boolean onChangeNetworkErrorLayout(NetworkErrorBinding NetworkErrorLayout, int fieldId) {
    switch (fieldId) {
      case 0 :
        synchronized (this) {
          // For example, a network-error change with fieldId 0 sets dirtyFlags to 0x2 if it was
          // clear, and a later title-bar change makes it 0x3.
          dirtyFlags |= 0x2L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect47, false, 4763).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Both includes are executed from here, in this order, because this layout binds nothing
    // itself.
    executeBindingsOn(titleBarLayout);
    executeBindingsOn(networkErrorLayout);
  }
}
