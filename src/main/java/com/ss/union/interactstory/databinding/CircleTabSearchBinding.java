/*
 * Concrete binding for the circle tab search page, whose layout includes a network error layout
 * and a loading layout inside a FrameLayout. The public constructor maps six slots, with the
 * includes at slots 2 and 3 under slot 1, and passes them with the other views to
 * CategoryPageBinding. The two included bindings are observed as local fields, so a change
 * reported by either ORs its own bit into dirtyFlags. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to both included bindings, which keeps them
 * in step with this one.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CircleTabSearchBinding extends CategoryPageBinding {
  public static ChangeQuickRedirect patchRedirect;

  private static final
  ViewDataBinding.IncludedLayouts
   sIncludes;
  private static final
  SparseIntArray
   sViewsWithIds;
  static {
    // IncludedLayouts is sized 6, one entry per binding slot.
    sIncludes =
         new ViewDataBinding.IncludedLayouts(6);
    // Slot 1 is the parent view of the includes; the layout names, the slots 2 and 3 and the
    // layout ids are matched by position across the three arrays, so changing one means changing
    // all three.
    sIncludes.setIncludes(1, new String[] {"is_network_error_layout", "is_common_loading_layout"},
        new int[] {2, 3},
        new int[] {R.layout.is_network_error_layout, R.layout.is_common_loading_layout});
    sViewsWithIds = new SparseIntArray();
    // Views that have ids but are not includes take the slots after the includes, 4 and 5, for 6
    // slots in all.
    sViewsWithIds.put(R.id.circle_tab_search_tv, 4);
    sViewsWithIds.put(R.id.circle_rv, 5);
  }

  /**
   * Bit 0x1 means the network error binding changed, 0x2 the loading binding changed and 0x4 a
   * full invalidation; the starting -1 keeps every bit set until the constructor calls
   * invalidateAll.
   */
  private long dirtyFlags = -1L;

  public CircleTabSearchBinding(
        androidx.databinding.
        DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private CircleTabSearchBinding(androidx.databinding.
      DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local fields: 0 is networkErrorLayout and 1 is loadingLayout. onFieldChange depends on
    // this numbering.
    super(bindingComponent, root, 2
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[4]
        , (FrameLayout) bindings[1]
        , (NetworkErrorBinding) bindings[2]
        , (ProgressBinding) bindings[3]
        , (ConstraintLayout) bindings[0]
        );
    // Both views have their tags cleared after mapBindings has read them; setRootTag then stores
    // this binding on root.
    this.contentLayout.setTag(null);
    this.tag0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3964).isSupported) {
      return;
    }

    synchronized (this) {
        // Replaces the flags rather than ORing into them, so pending 0x1 or 0x2 bits are dropped
        // in favour of the full rebind; for example, flags of 0x3 become 0x4.
        dirtyFlags = 0x4L;
    }
    // The included bindings are invalidated before requestRebind so that the following pass finds
    // them dirty as well.
    networkErrorLayout.invalidateAll();
    loadingLayout.invalidateAll();
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3965);
    if (proxyResult.isSupported){
      return (boolean) proxyResult.result;
    }

    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    // Own flags are checked first; when they are clear, a pending binding in either include still
    // counts, so true is returned while any of the three has work.
    if (networkErrorLayout.hasPendingBindings()) {
        return true;
    }
    if (loadingLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.
      LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 3962).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    // The same owner is handed to both includes, so they follow this binding's lifecycle.
    networkErrorLayout.setLifecycleOwner(lifecycleOwner);
    loadingLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{localFieldId, variable, fieldId}, this, patchRedirect, false, 3963);
    if (proxyResult.isSupported){
      return (boolean) proxyResult.result;
    }
    // localFieldId follows the numbering set in the constructor; any other id returns false, and
    // the base class then requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeNetworkErrorLayout((NetworkErrorBinding) variable, fieldId);
      case 1 :
        return onChangeLoadingLayout((ProgressBinding) variable, fieldId);
    }
    return false;
  }
  private boolean onChangeNetworkErrorLayout(NetworkErrorBinding NetworkErrorLayout, int fieldId) {
    // Only fieldId 0 marks the binding dirty: flags of 0x0 become 0x1, and true is returned so
    // that a rebind follows; other ids change nothing.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLoadingLayout(ProgressBinding loadingLayout, int fieldId) {
    // Same rule with bit 0x2: if invalidateAll left 0x4, a change here makes it 0x6.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
          dirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // A supported proxy result skips the whole pass, leaving dirtyFlags and both includes
    // untouched.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3966).isSupported) {
      return;
    }
    // Clear the dirty flags, then run the bindings of the included layouts.
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
      // Each pass runs the pending bindings of both includes, the error layout first.
      executeBindingsOn(networkErrorLayout);
      executeBindingsOn(loadingLayout);
  }
}
