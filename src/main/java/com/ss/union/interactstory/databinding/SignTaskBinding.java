/*
 * Concrete binding for a layout with no variables, whose job is to keep its two included bindings,
 * loading and network error, in step. The static tables tell mapBindings which slot of a 23-slot
 * array each view fills, and the constructor casts those slots into the base fields. A change in
 * an include sets a bit in mDirtyFlags through onFieldChange, hasPendingBindings reports it, and
 * executeBindings clears the flags and runs each include's own bindings. Lifecycle owners and
 * invalidation are passed on to both includes as well.
 */
package com.ss.union.interactstory.databinding;

import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.lihang.ShadowLayout;
import com.ss.union.interactstory.R;
import com.ss.union.interactstory.widget.ExposeScrollView;
import com.ss.union.interactstory.widget.SignTaskProgressView;
import com.ss.union.widget.MediumTextView;
import com.ss.union.interactstory.ui.ProgressWheel;

public class SignTaskBinding extends SignTaskBaseBinding {
  public static ChangeQuickRedirect patchRedirect;

  private static final ViewDataBinding.IncludedLayouts includes;
  private static final SparseIntArray viewsWithIds;
  static {
    // Slot 0 is the root layout; its includes take slots 1 and 2, in the same order as the two
    // layout names and resource ids.
    includes = new ViewDataBinding.IncludedLayouts(23);
    includes.setIncludes(0, new String[] {"is_common_loading_layout", "is_network_error_layout"}, new int[] {1, 2}, new int[] {R.layout.is_common_loading_layout, R.layout.is_network_error_layout});
    // Each view id maps to its slot in the bindings array, from 3 to 22; the private constructor
    // reads the views from those indexes.
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.layout_scroll, 3);
    viewsWithIds.put(R.id.is_mission_head_bg, 4);
    viewsWithIds.put(R.id.layout_sign_in, 5);
    viewsWithIds.put(R.id.is_header_day_daily_tv, 6);
    viewsWithIds.put(R.id.is_header_daily_rv, 7);
    viewsWithIds.put(R.id.is_header_day_sum_tv, 8);
    viewsWithIds.put(R.id.is_header_days_tv, 9);
    viewsWithIds.put(R.id.growthView, 10);
    viewsWithIds.put(R.id.layout_daily_sign_in, 11);
    viewsWithIds.put(R.id.btn_draw_award, 12);
    viewsWithIds.put(R.id.progress_wheel, 13);
    viewsWithIds.put(R.id.group_daily_task, 14);
    viewsWithIds.put(R.id.tv_daily_task_title, 15);
    viewsWithIds.put(R.id.tv_daily_task_desc, 16);
    viewsWithIds.put(R.id.rv_daily_task_list, 17);
    viewsWithIds.put(R.id.is_mission_top, 18);
    viewsWithIds.put(R.id.is_mission_title_back_iv, 19);
    viewsWithIds.put(R.id.tv_title, 20);
    viewsWithIds.put(R.id.is_title_rule_tv, 21);
    viewsWithIds.put(R.id.title_bottom_line, 22);
  }
  /**
   * Starts with every bit set, so a new binding counts as pending; invalidateAll in the
   * constructor then replaces the value with 0x8.
   */
  private long mDirtyFlags = -1L;
  // views
  private final ConstraintLayout mboundView0;

  public SignTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the root view tree and returns the 23-slot array that the private
    // constructor reads.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, includes, viewsWithIds));
  }
  private SignTaskBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 2 gives local field ids 0 and 1, which onFieldChange maps to the loading and
    // network-error includes.
    super(bindingComponent, root, 2
        , (TextView) bindings[12]
        , (Group) bindings[14]
        , (SignTaskProgressView) bindings[10]
        , (RecyclerView) bindings[7]
        , (MediumTextView) bindings[6]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (View) bindings[4]
        , (ImageView) bindings[19]
        , (ConstraintLayout) bindings[18]
        , (TextView) bindings[21]
        , (RelativeLayout) bindings[11]
        , (ExposeScrollView) bindings[3]
        , (ShadowLayout) bindings[5]
        , (ProgressBinding) bindings[1]
        , (NetworkErrorBinding) bindings[2]
        , (ProgressWheel) bindings[13]
        , (RecyclerView) bindings[17]
        , (View) bindings[22]
        , (TextView) bindings[16]
        , (TextView) bindings[15]
        , (MediumTextView) bindings[20]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // The root view's tag is cleared, and then setRootTag tags root with this binding.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Invalidating in the constructor schedules the first binding pass for this layout and both
    // includes.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // When PatchProxy reports the call as supported, nothing is invalidated and no rebind is
    // requested.
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3819).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x8 lies above the field bits 0x1 and 0x2, so hasPendingBindings() keeps reporting pending work until executeBindings()
        // clears the flags.
        mDirtyFlags = 0x8L;
    }
    // Both includes are invalidated too, so their own bindings run again.
    commonLoadingBinding.invalidateAll();
    networkErrorBinding.invalidateAll();
    // requestRebind schedules executeBindings instead of running it here.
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
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3820);
    if (patchProxyResult.isSupported) {
      return (Boolean) patchProxyResult.result;
    }
    synchronized(this) {
        // This binding's own flags are checked first; when they are clear, the includes decide,
        // loading first and then network error.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (commonLoadingBinding.hasPendingBindings()) {
        return true;
    }
    if (networkErrorBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 3816).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    // Both includes get the same owner as this binding.
    commonLoadingBinding.setLifecycleOwner(lifecycleOwner);
    networkErrorBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{localFieldId, object, fieldId}, this, patchRedirect, false, 3818);
    if (patchProxyResult.isSupported) {
      return (Boolean) patchProxyResult.result;
    }
    // Local field 0 is the loading include and 1 is the network-error include; any other id
    // returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeCommonLoadingBinding((ProgressBinding) object, fieldId);
      case 1 :
        return onChangeNetworkErrorBinding((NetworkErrorBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeCommonLoadingBinding(ProgressBinding CommonLoadingBinding, int fieldId) {
    // Only fieldId 0 sets the loading include's bit 0x1 and returns true; other field ids leave
    // the flags unchanged and return false.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeNetworkErrorBinding(NetworkErrorBinding NetworkErrorBinding, int fieldId) {
    // The same rule applies here, with bit 0x2 for the network-error include.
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
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3821).isSupported) {
      return;
    }
    long dirtyFlags = 0;
    synchronized(this) {
        // Read and clear happen under one lock, so a flag set afterwards survives until the next
        // executeBindings().
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each include runs its own pending bindings, loading first.
    executeBindingsOn(commonLoadingBinding);
    executeBindingsOn(networkErrorBinding);
  }
}
