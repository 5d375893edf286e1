/*
 * Concrete binding for a layout with no variables: a FrameLayout root, an included network-error
 * layout and a SimpleMediaView. mapBindings fills a 3-slot array from the static tables, and the
 * constructor casts the slots into the base fields. mDirtyFlags uses bit 0x2 for invalidation and
 * bit 0x1 for changes in the include. hasPendingBindings, setLifecycleOwner, invalidateAll and
 * executeBindings each act on the included binding too.
 */
package com.ss.union.interactstory.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.android.videoshop.mediaview.SimpleMediaView;
import com.ss.union.interactstory.R;

public class VideoBinding extends VideoBaseBinding {
  public static ChangeQuickRedirect patchRedirect;

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Slot 0 is the root, slot 1 the network-error include and slot 2 the media view found by
    // video_view.
    includes = new ViewDataBinding.IncludedLayouts(3);
    includes.setIncludes(0, new String[] {"is_network_error_layout"}, new int[] {1}, new int[] {R.layout.is_network_error_layout});
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.video_view, 2);
  }
  /**
   * Starts with every bit set, so the binding is pending until invalidateAll in the constructor
   * resets the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  public VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private VideoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, id 0, which onFieldChange maps to the network-error include.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[0]
        , (NetworkErrorBinding) bindings[1]
        , (SimpleMediaView) bindings[2]
        );
    // frameLayout is slot 0, the root; its tag is cleared before setRootTag tags root with this
    // binding.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3810).isSupported) {
      return;
    }
    synchronized(this) {
        // Reset to 0x2 rather than 0, so hasPendingBindings() keeps reporting pending work until executeBindings() clears the
        // flags.
        mDirtyFlags = 0x2L;
    }
    // The include is invalidated as well, and then requestRebind schedules executeBindings instead
    // of running it here.
    networkErrorBinding.invalidateAll();
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any id gets false, so the caller learns the variable was not taken.
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3811);
    if (patchProxyResult.isSupported) {
      return (Boolean) patchProxyResult.result;
    }
    synchronized(this) {
        // Pending if this binding has any flag set or the included binding reports hasPendingBindings() true.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (networkErrorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 3808).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    networkErrorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, patchRedirect, false, 3809);
    if (patchProxyResult.isSupported) {
      return (Boolean) patchProxyResult.result;
    }
    // Local field 0 is the network-error include; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeNetworkErrorBinding((NetworkErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeNetworkErrorBinding(NetworkErrorBinding NetworkErrorBinding, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; any other field id leaves the flags unchanged.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3812).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and clear happen under one lock, so a flag set afterwards survives until the next
        // executeBindings().
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The include then runs its own pending bindings.
    executeBindingsOn(networkErrorBinding);
  }
}
