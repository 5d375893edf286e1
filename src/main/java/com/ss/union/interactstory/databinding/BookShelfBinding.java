/*
 * Builds its binding from an 11-slot array: the root LinearLayout in slot 0, the top bar in slot 1
 * with the edit bar included under it at slot 2, and eight views found by id. It binds no
 * variables, so its methods mainly keep the single include in step with this binding's dirty
 * flags: invalidation, the pending check, the lifecycle owner and execution all reach
 * editBarBinding. A change reported by the include sets bit 0x1, and invalidateAll sets 0x2. Each
 * overridable method consults PatchProxy first.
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

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.PatchProxyResult;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;
import com.ss.union.widget.MediumTextView;

public class BookShelfBinding extends BookShelfBaseBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  private long mDirtyFlags = -1L;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(
        1
        , new String[] {"is_edit_bar_layout"}
        , new int[] {2}
        , new int[] {R.layout.is_edit_bar_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.book_shelf, 3);
    sViewsWithIds.put(R.id.is_shelf_edit_tv, 4);
    sViewsWithIds.put(R.id.layout_tags, 5);
    sViewsWithIds.put(R.id.tag_all, 6);
    sViewsWithIds.put(R.id.tag_update, 7);
    sViewsWithIds.put(R.id.tag_finished, 8);
    sViewsWithIds.put(R.id.tag_preview, 9);
    sViewsWithIds.put(R.id.fragment_container, 10);
  }

  public BookShelfBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private BookShelfBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The tag texts arrive as all, finished, preview, update, which are slots 6, 8, 9 and 7. The
    // constructor follows field order, while the id map put tag_update at 7 and tag_finished at 8.
    super(bindingComponent, root, 1
          , (MediumTextView) bindings[3]
          , (FrameLayout) bindings[10]
          , (LinearLayout) bindings[1]
          , (TextView) bindings[4]
          , (ShelfBinding) bindings[2]
          , (LinearLayout) bindings[5]
          , (LinearLayout) bindings[0]
          , (TextView) bindings[6]
          , (TextView) bindings[8]
          , (TextView) bindings[9]
          , (TextView) bindings[7]
          );
    // Slots 0 and 1 are absent from sViewsWithIds, so these two views were found by their tags,
    // and only their tags are cleared.
    this.topBarLayout.setTag(null);
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public static ChangeQuickRedirect patchRedirect;

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3925).isSupported) {
      return;
    }
    synchronized(this) {
        // 0x2 is above the include's bit 0x1, so a full invalidation stays distinct from a change
        // reported by editBarBinding.
        mDirtyFlags = 0x2L;
    }
    editBarBinding.invalidateAll();
    requestRebind();
  }

  // No variables in this layout
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  @Override
  public boolean hasPendingBindings() {
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3926);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (editBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    if (PatchProxy.proxy(new Object[]{lifecycleOwner}, this, patchRedirect, false, 3923).isSupported) {
      return;
    }
    super.setLifecycleOwner(lifecycleOwner);
    // super sets the owner only on this binding, so the edit bar is given it as well.
    editBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(localFieldId), object, new Integer(fieldId)}, this, patchRedirect, false, 3924);
    if (result.isSupported) {
      return (Boolean) result.result;
    }
    // Only localFieldId 0, the edit bar, is observed, which matches the local field count of 1
    // passed to super.
    switch (localFieldId) {
      case 0 :
        return onChangeEditBar((ShelfBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeEditBar(ShelfBinding EditBar, int fieldId) {
    // Only fieldId 0 sets bit 0x1 and returns true; other ids leave the flags unchanged.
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
    long dirtyFlags = 0;
    if (PatchProxy.proxy(new Object[0], this, patchRedirect, false, 3927).isSupported) {
      return;
    }
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing of its own is bound; only the edit bar's pending bindings are flushed.
    executeBindingsOn(editBarBinding);
  }
}
