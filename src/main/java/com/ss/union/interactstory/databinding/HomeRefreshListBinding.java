/*
 * Builds its binding from a 6-slot array: the FrameLayout root in slot 0, the loading and
 * network-error includes in slots 1 and 2, and the refresh layout, header and RecyclerView, found
 * by id, in slots 3 to 5. It binds no variables, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each also reach loadingBinding and titleBarBinding. A
 * reported change sets 0x1 for the title bar and 0x2 for loading, and a full invalidation sets
 * 0x4. Each overridable method asks PatchProxy first, through patchRedirect6.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.ui.ISMaterialHeader;

public class HomeRefreshListBinding extends BaseListBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  // views
  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(
        0
        , new String[] {"is_common_loading_layout", "is_network_error_layout"}
        , new int[] {1, 2}
        , new int[] {R.layout.is_common_loading_layout, R.layout.is_network_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.is_home_refresh_header, 4);
    sViewsWithIds.put(R.id.is_common_rv, 5);
  }

  public HomeRefreshListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private HomeRefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 (is_network_error_layout) becomes titleBarBinding and slot 1 becomes loadingBinding.
    // The 2 is the count of observed local fields.
    super(bindingComponent, root, 2
          , (NetworkErrorBinding) bindings[2]
          , (ProgressBinding) bindings[1]
          , (RecyclerView) bindings[5]
          , (ISMaterialHeader) bindings[4]
          , (SmartRefreshLayout) bindings[3]
          );
    this.rootLayout = (FrameLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Separate from the static patchRedirect of BaseListBinding; every method of this class passes
   * this field to PatchProxy.
   */
  public static ChangeQuickRedirect patchRedirect6;

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 3917).isSupported) {
      return;
    }
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    // Both includes are invalidated as well, so the whole tree rebinds in the next pass.
    loadingBinding.invalidateAll();
    titleBarBinding.invalidateAll();
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 3918);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's flags are checked before the includes, and the first nonzero source ends the
    // check.
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    if (titleBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect6, false, 3915).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect6, false, 3916);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // localFieldId 0 is the title bar and 1 is the loading include, which is the reverse of their
    // slot order in the constructor.
    switch (localFieldId) {
      case 0 :
        return onChangeTitleBar((NetworkErrorBinding) object, fieldId);
      case 1 :
        return onChangeLoading((ProgressBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(NetworkErrorBinding TitleBar, int fieldId) {
    // Example: the title bar reporting fieldId 0 turns flags 0x0 into 0x1 and returns true. Any
    // other fieldId returns false and leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeLoading(ProgressBinding Loading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, patchRedirect6, false, 3919).isSupported) {
      return;
    }
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only the includes' pending bindings are flushed, loading before the title bar.
    executeBindingsOn(loadingBinding);
    executeBindingsOn(titleBarBinding);
  }
}
