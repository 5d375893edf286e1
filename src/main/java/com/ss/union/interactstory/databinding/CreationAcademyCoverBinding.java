/*
 * Binds the creation academy cover layout. At construction it maps a three-slot view array from
 * the root and hands the image and title views to CreationAcademyItemBinding: slot 0 is the root
 * ConstraintLayout, and slots 1 and 2 come from the id table. The layout declares no variables, so
 * the binding cycle only sets and clears a dirty bit. invalidateAll marks the bit and asks for a
 * rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.ss.union.interactstory.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.bytedance.hotfix.PatchProxy;
import com.bytedance.hotfix.base.ChangeQuickRedirect;
import com.ss.union.interactstory.R;

public class CreationAcademyCoverBinding extends CreationAcademyItemBinding {

  public static ChangeQuickRedirect changeQuickRedirect;
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Keys are view ids and values are slots in the array that mapBindings returns. The
    // constructor's casts of bindings[1] and bindings[2] depend on these slot numbers and on the
    // array size of 3.
    sViewsWithIds.put(R.id.iv_cover, 1);
    sViewsWithIds.put(R.id.title_tv, 2);
  }

  private long mDirtyFlags;
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public CreationAcademyCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CreationAcademyCoverBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // The flags start with every bit set, so the binding counts as pending even if the
    // invalidateAll below returns early through the proxy check.
    this.mDirtyFlags = -1L;
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4556).isSupported) {
      return;
    }
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing is bound here; only the dirty flags are cleared.
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
