/*
 * Binds the download list screen: a root ConstraintLayout holding four included layouts and a
 * RecyclerView, all mapped into a six-slot array and handed to SearchResultBinding. The layout has
 * no variables of its own, so its work is to fan binding calls out to the four included bindings.
 * invalidateAll, setLifecycleOwner and executeBindings forward to each include, and
 * hasPendingBindings is true if this binding or any include is dirty. Changes reported by an
 * include arrive through onFieldChange, which records them as one dirty bit per include.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class DownloadListBinding extends SearchResultBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes =
        new ViewDataBinding.IncludedLayouts(6);
    // The four includes are children of slot 0 and land in slots 1 to 4 in the order of the name
    // array, so is_title_bar_layout is slot 1 and is_edit_bar_layout is slot 4. The
    // IncludedLayouts size of 6 matches the six slots given to mapBindings.
    sIncludes.setIncludes(0, new String[]{"is_title_bar_layout", "is_common_loading_layout", "is_network_error_layout", "is_edit_bar_layout"}, new int[]{1, 2, 3, 4}, new int[]{R.layout.is_title_bar_layout, R.layout.is_common_loading_layout, R.layout.is_network_error_layout, R.layout.is_edit_bar_layout});
    sViewsWithIds = new SparseIntArray();
    // Slot 5 is the only plain view found by id, and the constructor casts bindings[5] to
    // RecyclerView.
    sViewsWithIds.put(R.id.is_download_list_rv, 5);
  }

  private long mDirtyFlags;

  public DownloadListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private DownloadListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 4 reserves one observed field per included binding, matching
    // localFieldId 0 to 3 in onFieldChange.
    super(bindingComponent, root, 4
        , (com.ss.union.interactstory.databinding.NetworkErrorBinding) bindings[3]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        , (com.ss.union.interactstory.databinding.ProgressBinding) bindings[2]
        , (com.ss.union.interactstory.databinding.ShelfBinding) bindings[4]
        , (com.ss.union.interactstory.databinding.BaseMediumTextBinding) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
         );
    this.mDirtyFlags = -1L;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3760).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x20 lies outside the bits 0x1 to 0x8 that the change handlers set, so a full
        // invalidation is kept apart from a change in one include. Each include is then
        // invalidated too, so all of them rebind fully.
        mDirtyFlags = 0x20L;
    }
    loadingBinding.invalidateAll();
    footerBinding.invalidateAll();
    headerBinding.invalidateAll();
    emptyBinding.invalidateAll();
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3761);
    if(result.isSupported) {
      return ((Boolean) result.result);
    }
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Includes are checked in a fixed order and the first pending one ends the scan; false needs
    // this binding and all four includes to be clean.
    if (loadingBinding.hasPendingBindings()) {
        return true;
    }
    if (footerBinding.hasPendingBindings()) {
        return true;
    }
    if (headerBinding.hasPendingBindings()) {
        return true;
    }
    if (emptyBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, changeQuickRedirect, false, 3757).isSupported) {
      return;
    }
    // Each include receives the same owner as this binding, so lifecycle-aware observation in the
    // included layouts follows this screen's lifecycle.
    super.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
    footerBinding.setLifecycleOwner(lifecycleOwner);
    headerBinding.setLifecycleOwner(lifecycleOwner);
    emptyBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, changeQuickRedirect, false, 3759);
    if(result.isSupported) {
      return ((Boolean) result.result);
    }
    // Example: localFieldId 2 with fieldId 0 reaches onChangeNetworkError, which sets bit 0x4 and
    // returns true. Any id outside 0 to 3 falls through to false.
    switch (localFieldId) {
        case 0 :
            return onChangeTitleBar((com.ss.union.interactstory.databinding.ShelfBinding) object, fieldId);
        case 1 :
            return onChangeCommonLoading((com.ss.union.interactstory.databinding.NetworkErrorBinding) object, fieldId);
        case 2 :
            return onChangeNetworkError((com.ss.union.interactstory.databinding.BaseMediumTextBinding) object, fieldId);
        case 3 :
            return onChangeEditBar((com.ss.union.interactstory.databinding.ProgressBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTitleBar(com.ss.union.interactstory.databinding.ShelfBinding TitleBar, int fieldId) {
    // Only fieldId 0 marks this binding dirty; any other field id leaves the flags unchanged and
    // reports no change.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCommonLoading(com.ss.union.interactstory.databinding.NetworkErrorBinding CommonLoading, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetworkError(com.ss.union.interactstory.databinding.BaseMediumTextBinding NetworkError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeEditBar(com.ss.union.interactstory.databinding.ProgressBinding EditBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 3762).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are read and cleared under the lock, so a change flagged while the includes run
      // below stays set for the next pass.
      mDirtyFlags = 0;
    }
    // Running each include here means one pass on this binding also flushes pending work in all
    // four included layouts.
    executeBindingsOn(loadingBinding);
    executeBindingsOn(footerBinding);
    executeBindingsOn(headerBinding);
    executeBindingsOn(emptyBinding);
  }

}
