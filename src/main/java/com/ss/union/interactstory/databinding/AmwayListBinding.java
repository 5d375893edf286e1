/*
 * Builds its binding from a 9-slot array: a LinearLayout root, a content FrameLayout, three
 * included layouts and four views found by id. It binds no variables, so its job is to keep the
 * three includes in step: invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings
 * each handle this binding's dirty flags and then reach networkErrorBinding, loadingBinding and
 * titleBarBinding. A change reported by an include sets one bit per include in mDirtyFlags. Each
 * overridable method asks PatchProxy first and returns early when the result is supported.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ss.union.interactstory.R;

public class AmwayListBinding extends AmwayBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  // views
  private final LinearLayout rootLayout;
  private final FrameLayout contentFrame;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    // The first argument is the binding slot of the parent view. The include under the root (slot
    // 0) lands in slot 2, and the two includes under the content frame (slot 1) land in slots 3
    // and 4.
    sIncludes.setIncludes(
        0
        , new String[] {"is_title_bar_layout"}
        , new int[] {2}
        , new int[] {R.layout.is_title_bar_layout});
    sIncludes.setIncludes(
        1
        , new String[] {"is_common_loading_layout", "is_network_error_layout"}
        , new int[] {3, 4}
        , new int[] {R.layout.is_common_loading_layout, R.layout.is_network_error_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.line, 5);
    sViewsWithIds.put(R.id.refresh_layout, 6);
    sViewsWithIds.put(R.id.is_amway_list_rv, 7);
    sViewsWithIds.put(R.id.is_amway_qq_btn, 8);
  }

  public AmwayListBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AmwayListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 (is_network_error_layout) is passed as titleBarBinding and slot 2
    // (is_title_bar_layout) as networkErrorBinding. The 3 is the count of observed local fields
    // and matches the three cases in onFieldChange.
    super(bindingComponent, root, 3
          , (NetworkErrorBinding) bindings[4]
          , (RecyclerView) bindings[7]
          , (ProgressBinding) bindings[3]
          , (Button) bindings[8]
          , (BaseMediumTextBinding) bindings[2]
          , (View) bindings[5]
          , (SmartRefreshLayout) bindings[6]
          );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.contentFrame = (FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ChangeQuickRedirect patchRedirect;

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3909).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x8 sits above the three per-include bits 0x1, 0x2 and 0x4, so it marks a full rebind.
        // The includes are invalidated too, so each of them also rebinds.
        mDirtyFlags = 0x8L;
    }
    networkErrorBinding.invalidateAll();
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
    // Returns the proxied value when it is supported. Otherwise, pending work in this binding or
    // in any of the three includes counts; they are checked in that order and the check stops at
    // the first hit.
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3910);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (networkErrorBinding.hasPendingBindings()) {
        return true;
    }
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
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 3907).isSupported) {
      return;
    }
    // super sets the owner only on this binding, so each include is given the same owner here.
    super.setLifecycleOwner(lifecycleOwner);
    networkErrorBinding.setLifecycleOwner(lifecycleOwner);
    loadingBinding.setLifecycleOwner(lifecycleOwner);
    titleBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 3908);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Maps localFieldId to a dirty bit: 0 (loading) sets 0x1, 1 (title bar) sets 0x2 and 2
    // (network error) sets 0x4. Any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLoading((ProgressBinding) object, fieldId);
      case 1 :
        return onChangeTitleBar((NetworkErrorBinding) object, fieldId);
      case 2 :
        return onChangeNetworkError((BaseMediumTextBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLoading(ProgressBinding Loading, int fieldId) {
    // Only fieldId 0 sets the flag and reports the change as handled. Other ids leave mDirtyFlags
    // alone and return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeTitleBar(NetworkErrorBinding TitleBar, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetworkError(BaseMediumTextBinding NetworkError, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3911).isSupported) {
      return;
    }
    // The flags are read and cleared under the lock, so a change flagged during the pass stays in
    // mDirtyFlags for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // No views of its own are bound; the pass only flushes the pending bindings of each include.
    executeBindingsOn(networkErrorBinding);
    executeBindingsOn(loadingBinding);
    executeBindingsOn(titleBarBinding);
  }
}
